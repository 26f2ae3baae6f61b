/*
 * Require section: an errorMessage, the Platform block and the list of Fields.
 */
package com.quavemex.leyi.bean.hospcheckrequire;

import java.util.List;

public class Require {

	private String errorMessage;
	private Platform platform;
	private List<Field> fields;

	public String getErrorMessage() {
		return errorMessage;
	}

	public Platform getPlatform() {
		return platform;
	}

	public List<Field> getFields() {
		return fields;
	}

}
