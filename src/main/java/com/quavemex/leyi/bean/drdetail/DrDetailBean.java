/*
 * Reply wrapper: code and message beside one drdetail Datum.
 */
package com.quavemex.leyi.bean.drdetail;

public class DrDetailBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
