/*
 * Title of a message's status, serializable as part of an Extend.
 */
package com.quavemex.leyi.bean.msgallbean;

import java.io.Serializable;

public class Status implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;

	public String getTitle() {
		return title;
	}

}
