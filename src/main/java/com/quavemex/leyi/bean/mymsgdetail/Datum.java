/*
 * Detail of a message: title, time string, content and a list of titled text Items.
 */
package com.quavemex.leyi.bean.mymsgdetail;

import java.util.List;

public class Datum {

	private String title;
	private String timeStr;
	private String content;
	private List<Item> items;

	public String getTitle() {
		return title;
	}

	public String getTimeStr() {
		return timeStr;
	}

	public String getContent() {
		return content;
	}

	public List<Item> getItems() {
		return items;
	}

}
