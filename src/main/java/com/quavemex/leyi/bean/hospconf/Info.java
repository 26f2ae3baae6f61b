/*
 * Holds one html string, read through getHtml.
 */
package com.quavemex.leyi.bean.hospconf;

public class Info {

	private String html;

	public String getHtml() {
		return html;
	}

}
