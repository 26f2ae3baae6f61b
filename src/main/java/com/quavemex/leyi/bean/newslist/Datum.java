/*
 * One news list entry: title, link, thumbnail and cover image, and subtitle, all strings with
 * getters only.
 */
package com.quavemex.leyi.bean.newslist;

public class Datum {

	private String title;
	private String link;
	private String thumbImg;
	private String coverImg;
	private String subTitle;

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getThumbImg() {
		return thumbImg;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public String getSubTitle() {
		return subTitle;
	}

}
