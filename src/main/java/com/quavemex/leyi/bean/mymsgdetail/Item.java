/*
 * One titled block of text within a message detail.
 */
package com.quavemex.leyi.bean.mymsgdetail;

public class Item {

	private String title;
	private String txt;

	public String getTitle() {
		return title;
	}

	public String getTxt() {
		return txt;
	}

}
