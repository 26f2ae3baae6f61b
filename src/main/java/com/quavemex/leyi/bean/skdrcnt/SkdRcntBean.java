/*
 * Response wrapper carrying one skdrcnt Datum through getDatum.
 */
package com.quavemex.leyi.bean.skdrcnt;

public class SkdRcntBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
