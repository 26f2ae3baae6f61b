/*
 * Response wrapper with one Require; Serializable, like Require and the types it holds.
 */
package com.quavemex.leyi.bean.regrequire;

import java.io.Serializable;

public class RegRequireBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code;
	private String message;
	private Require require;

	public Require getRequire() {
		return require;
	}

}
