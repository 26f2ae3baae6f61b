/*
 * One key-value row with an mType string and int copy and bg values.
 */
package com.quavemex.leyi.bean.tktdetail;

public class Item {

	private String key;
	private String value;
	private String mType;
	private int copy;
	private int bg;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public String getmType() {
		return mType;
	}

	public int getCopy() {
		return copy;
	}

	public int getBg() {
		return bg;
	}

}
