/*
 * Response wrapper whose data list holds the intellDepartList Datum results.
 */
package com.quavemex.leyi.bean.intellDepartList;

import java.util.List;

public class IntellDepartListBean {

	private int code;
	private String message;
	private List<Datum> data;

	public List<Datum> getData() {
		return data;
	}

}
