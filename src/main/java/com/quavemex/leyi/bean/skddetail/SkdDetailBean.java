/*
 * Response wrapper carrying one skddetail Datum through getDatum.
 */
package com.quavemex.leyi.bean.skddetail;

public class SkdDetailBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
