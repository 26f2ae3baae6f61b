/*
 * One ticket of a Datum: tpid, date, text and fee as strings and the int can; Serializable with a
 * fixed version id.
 */
package com.quavemex.leyi.bean.drdetail;

import java.io.Serializable;

public class Ticket implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tpid;
	private String date;
	private String text;
	private String fee;
	private int can;

	public String getTpid() {
		return tpid;
	}

	public String getDate() {
		return date;
	}

	public String getText() {
		return text;
	}

	public String getFee() {
		return fee;
	}

	public int getCan() {
		return can;
	}

}
