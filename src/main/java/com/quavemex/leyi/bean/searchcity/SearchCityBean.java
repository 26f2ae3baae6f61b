/*
 * Response with an int code and a plain list of strings as its data.
 */
package com.quavemex.leyi.bean.searchcity;

import java.util.List;

public class SearchCityBean {

	private int code;
	private String message;
	private List<String> data;

	public int getCode() {
		return code;
	}

	public List<String> getData() {
		return data;
	}

}
