/*
 * A stored message: id, title, content and an int read value, the one mutable field.
 */
package com.quavemex.leyi.bean.mymsg;

import java.io.Serializable;

public class Datum implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * MyMsgBean.updDB calls equals on this id, so it must be non-null whenever messages are
	 * already stored.
	 */
	private String id;
	private String title;
	private String content;
	private int read;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

}
