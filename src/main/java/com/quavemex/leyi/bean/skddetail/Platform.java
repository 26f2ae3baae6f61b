/*
 * Name and tel strings; unlike regrequire.Platform, this one is not Serializable.
 */
package com.quavemex.leyi.bean.skddetail;

public class Platform {

	private String name;
	private String tel;

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

}
