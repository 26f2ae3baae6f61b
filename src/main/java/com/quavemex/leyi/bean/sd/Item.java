/*
 * An entry with dmid, name, hospital and letter strings; all but hospital have setters, and it is
 * Serializable.
 */
package com.quavemex.leyi.bean.sd;

import java.io.Serializable;

public class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dmid;
	private String name;
	private String hospital;
	/**
	 * The Item carries its own letter besides the one on its Datum group; the two are set
	 * separately.
	 */
	private String letter;

	public String getDmid() {
		return dmid;
	}

	public void setDmid(String dmid) {
		this.dmid = dmid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHospital() {
		return hospital;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

}
