/*
 * Reply envelope whose datum carries the hospital home data.
 */
package com.quavemex.leyi.bean.websitehosphome;

public class WebsiteHospHomeBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
