/*
 * Summary of one message category: its typeId, a subtitle, an int count and a time string.
 */
package com.quavemex.leyi.bean.msgcatalog;

public class CatalogItem {

	private String typeId;
	private String subTitle;
	private int count;
	private String timeStr;

	public String getTypeId() {
		return typeId;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public int getCount() {
		return count;
	}

	public String getTimeStr() {
		return timeStr;
	}

}
