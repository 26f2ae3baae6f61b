/*
 * Details of one timeline entry, all strings; serializable so it can be written out with the Datum
 * that holds it.
 */
package com.quavemex.leyi.bean.hosptimeline;

import java.io.Serializable;

public class Item implements Serializable {

	/**
	 * A fixed version id keeps stored bytes readable after compatible edits to the fields.
	 */
	private static final long serialVersionUID = 1L;

	private String module;
	private String title;
	private String patient;
	private String date;
	private String address;
	/**
	 * The registration of a reserve or appointment entry.
	 */
	private String rid;

	public String getModule() {
		return module;
	}

	public String getTitle() {
		return title;
	}

	public String getPatient() {
		return patient;
	}

	public String getDate() {
		return date;
	}

	public String getAddress() {
		return address;
	}

	public String getRid() {
		return rid;
	}

}
