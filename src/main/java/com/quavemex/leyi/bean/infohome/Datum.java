/*
 * One item of a News list: thumbnail image, title and subtitle strings, read-only.
 */
package com.quavemex.leyi.bean.infohome;

public class Datum {

	private String thumbImg;
	private String title;
	private String subTitle;

	public String getThumbImg() {
		return thumbImg;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

}
