/*
 * Response wrapper whose data list holds SearchHospData hits.
 */
package com.quavemex.leyi.bean.sh;

import java.util.List;

public class ShBean {

	private int code;
	private String message;
	private List<SearchHospData> data;

	public List<SearchHospData> getData() {
		return data;
	}

}
