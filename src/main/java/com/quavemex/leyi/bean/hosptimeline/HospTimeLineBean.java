/*
 * Response wrapper whose data list holds the timeline Datum entries.
 */
package com.quavemex.leyi.bean.hosptimeline;

import java.util.List;

public class HospTimeLineBean {

	private int code;
	private String message;
	private List<Datum> data;

	public List<Datum> getData() {
		return data;
	}

}
