/*
 * A payment way with a title and an int type.
 */
package com.quavemex.leyi.bean.skddetail;

public class PayWay {

	private String title;
	private int type;

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

}
