/*
 * Reply wrapper: code and message beside one hospconf Datum.
 */
package com.quavemex.leyi.bean.hospconf;

public class HospConfBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
