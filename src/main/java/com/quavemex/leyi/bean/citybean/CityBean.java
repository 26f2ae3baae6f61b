/*
 * Reply wrapper: code and message beside one city Datum.
 */
package com.quavemex.leyi.bean.citybean;

public class CityBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
