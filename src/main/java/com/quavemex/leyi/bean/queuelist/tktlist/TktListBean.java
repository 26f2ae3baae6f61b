/*
 * Response wrapper whose data list holds Tkt rows.
 */
package com.quavemex.leyi.bean.queuelist.tktlist;

import java.util.List;

public class TktListBean {

	private int code;
	private String message;
	private List<Tkt> data;

	public List<Tkt> getData() {
		return data;
	}

}
