/*
 * One cached message: timestamp, time, content, patient and an Extend; serializable together with
 * its Extend so MsgAllBean can store lists of it.
 */
package com.quavemex.leyi.bean.msgallbean;

import java.io.Serializable;

public class Datum implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * MsgAllBean.save treats equal timestamps as the same message; a null timestamp never matches,
	 * so such cached entries are never replaced.
	 */
	private String timestamp;
	private String time;
	private String content;
	private String patient;
	private Extend extend;

	public String getTimestamp() {
		return timestamp;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

	public String getPatient() {
		return patient;
	}

	public Extend getExtend() {
		return extend;
	}

}
