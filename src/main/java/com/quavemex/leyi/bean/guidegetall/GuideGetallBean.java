/*
 * Reply wrapper: code and message beside one guidegetall Datum.
 */
package com.quavemex.leyi.bean.guidegetall;

public class GuideGetallBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
