/*
 * A department entry pairing a name with a dmid string.
 */
package com.quavemex.leyi.bean.intellDepartList;

public class Department {

	private String name;
	private String dmid;

	public String getName() {
		return name;
	}

	public String getDmid() {
		return dmid;
	}

}
