/*
 * One online payment option with name, logo and note; Serializable, and tktdetail.Datum reuses it.
 */
package com.quavemex.leyi.bean.skddetail;

import java.io.Serializable;

public class PayOnline implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String logo;
	private String note;

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public String getNote() {
		return note;
	}

}
