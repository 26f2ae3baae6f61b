/*
 * Reply wrapper: code and message beside the list of date entries, read through getData.
 */
package com.quavemex.leyi.bean.cal;

import java.util.List;

public class CalBean {

	private int code;
	private String message;
	private List<Datum> data;

	public List<Datum> getData() {
		return data;
	}

}
