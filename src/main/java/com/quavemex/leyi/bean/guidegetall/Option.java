/*
 * One option of a guide step: its name, uid and note, all strings.
 */
package com.quavemex.leyi.bean.guidegetall;

public class Option {

	private String name;
	private String uid;
	private String note;

	public String getName() {
		return name;
	}

	public String getUid() {
		return uid;
	}

	public String getNote() {
		return note;
	}

}
