/*
 * Reply envelope with a code and a notice/url datum; message is unexposed.
 */
package com.quavemex.leyi.bean.update;

public class UpdateBean {

	private int code;
	private String message;
	private Datum datum;

	public int getCode() {
		return code;
	}

	public Datum getDatum() {
		return datum;
	}

}
