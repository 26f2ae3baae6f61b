/*
 * Reply holding code, message and an integer datum, read through getDatum.
 */
package com.quavemex.leyi.bean;

public class DataBean {

	private int code;
	private String message;
	private int datum;

	public int getDatum() {
		return datum;
	}

}
