/*
 * One doctor row in a list: id, name, hospital, title and avatar, all plain strings with getters
 * only.
 */
package com.quavemex.leyi.bean.infodrlist;

public class Datum {

	private String id;
	private String name;
	private String hospital;
	private String title;
	private String avatar;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHospital() {
		return hospital;
	}

	public String getTitle() {
		return title;
	}

	public String getAvatar() {
		return avatar;
	}

}
