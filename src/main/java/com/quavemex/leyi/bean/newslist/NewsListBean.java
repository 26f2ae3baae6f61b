/*
 * Response wrapper whose data list holds newslist Datum entries.
 */
package com.quavemex.leyi.bean.newslist;

import java.util.List;

public class NewsListBean {

	private int code;
	private String message;
	private List<Datum> data;

	public List<Datum> getData() {
		return data;
	}

}
