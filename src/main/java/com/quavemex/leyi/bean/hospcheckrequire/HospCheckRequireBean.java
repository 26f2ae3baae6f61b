/*
 * Reply wrapper: code and message beside one Require section.
 */
package com.quavemex.leyi.bean.hospcheckrequire;

public class HospCheckRequireBean {

	private int code;
	private String message;
	private Require require;

	public Require getRequire() {
		return require;
	}

}
