/*
 * Reply envelope for a booking; exposes the code and the rid-bearing datum.
 */
package com.quavemex.leyi.bean.tktreg;

public class TktRegBean {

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
