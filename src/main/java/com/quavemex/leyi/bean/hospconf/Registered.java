/*
 * Wraps one Info object and exposes it read-only through getInfo.
 */
package com.quavemex.leyi.bean.hospconf;

public class Registered {

	private Info info;

	public Info getInfo() {
		return info;
	}

}
