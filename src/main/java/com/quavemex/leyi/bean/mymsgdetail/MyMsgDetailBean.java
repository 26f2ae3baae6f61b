/*
 * Response wrapper carrying one detail Datum through getDatum.
 */
package com.quavemex.leyi.bean.mymsgdetail;

public class MyMsgDetailBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
