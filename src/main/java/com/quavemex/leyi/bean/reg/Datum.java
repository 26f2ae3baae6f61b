/*
 * Holds a uid and a token string, read-only.
 */
package com.quavemex.leyi.bean.reg;

public class Datum {

	private String uid;
	private String token;

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

}
