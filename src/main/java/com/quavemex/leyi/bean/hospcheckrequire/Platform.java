/*
 * Platform block of a Require: logo, name and tel, all strings with getters.
 */
package com.quavemex.leyi.bean.hospcheckrequire;

public class Platform {

	private String logo;
	private String name;
	private String tel;

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

}
