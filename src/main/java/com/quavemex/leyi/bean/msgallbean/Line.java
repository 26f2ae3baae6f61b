/*
 * One key-value pair of an Extend, both strings; serializable as part of a stored message.
 */
package com.quavemex.leyi.bean.msgallbean;

import java.io.Serializable;

public class Line implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

}
