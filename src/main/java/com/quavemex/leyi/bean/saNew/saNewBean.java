/*
 * Response wrapper carrying one saNew Datum through getDatum.
 */
package com.quavemex.leyi.bean.saNew;

public class saNewBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
