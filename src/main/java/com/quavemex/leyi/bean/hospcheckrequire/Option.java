/*
 * One choice of a Field: a title and a value; Serializable with a fixed version id.
 */
package com.quavemex.leyi.bean.hospcheckrequire;

import java.io.Serializable;

public class Option implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String value;

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

}
