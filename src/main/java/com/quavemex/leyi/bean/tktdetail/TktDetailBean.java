/*
 * Reply envelope with code, message and datum; only datum is exposed.
 */
package com.quavemex.leyi.bean.tktdetail;

public class TktDetailBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
