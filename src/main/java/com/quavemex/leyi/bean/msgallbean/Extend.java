/*
 * Extra data of a message: action and id strings, a Status and key-value Lines; each part is
 * Serializable because MsgAllBean writes whole Datum lists with Java serialization.
 */
package com.quavemex.leyi.bean.msgallbean;

import java.io.Serializable;
import java.util.List;

public class Extend implements Serializable {

	private static final long serialVersionUID = 1L;

	private String action;
	private String id;
	private Status status;
	private List<Line> lines;

	public String getAction() {
		return action;
	}

	public String getId() {
		return id;
	}

	public Status getStatus() {
		return status;
	}

	public List<Line> getLines() {
		return lines;
	}

}
