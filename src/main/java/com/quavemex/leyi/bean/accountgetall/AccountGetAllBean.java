/*
 * Reply wrapper: code and message beside the list of bills, read through getData.
 */
package com.quavemex.leyi.bean.accountgetall;

import java.util.List;

public class AccountGetAllBean {

	private int code;
	private String message;
	private List<Datum> data;

	public List<Datum> getData() {
		return data;
	}

}
