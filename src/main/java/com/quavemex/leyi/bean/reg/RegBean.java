/*
 * Response wrapper with a readable int code and one Datum of uid and token.
 */
package com.quavemex.leyi.bean.reg;

public class RegBean {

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
