/*
 * One list row with logo, title, level and address strings, all read-only.
 */
package com.quavemex.leyi.bean.mslistbean;

public class Datum {

	private String logo;
	private String title;
	private String level;
	private String address;

	public String getLogo() {
		return logo;
	}

	public String getTitle() {
		return title;
	}

	public String getLevel() {
		return level;
	}

	public String getAddress() {
		return address;
	}

}
