/*
 * Reply payload with a notice text and a url, read by Gson.
 */
package com.quavemex.leyi.bean.update;

public class Datum {

	private String notice;
	private String url;

	public String getNotice() {
		return notice;
	}

	public String getUrl() {
		return url;
	}

}
