/*
 * Holds an error message, a Platform and a list of Fields; all three types implement Serializable,
 * so the whole tree can be serialized.
 */
package com.quavemex.leyi.bean.regrequire;

import java.io.Serializable;
import java.util.List;

public class Require implements Serializable {

	private static final long serialVersionUID = 1L;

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
