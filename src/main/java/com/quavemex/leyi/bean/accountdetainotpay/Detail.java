/*
 * One group of the bill: name, total, date and state as strings, plus the Item lines it holds.
 */
package com.quavemex.leyi.bean.accountdetainotpay;

import java.util.List;

public class Detail {

	private String name;
	private String total;
	private String date;
	private String state;
	private List<Item> items;

	public String getName() {
		return name;
	}

	public String getTotal() {
		return total;
	}

	public String getDate() {
		return date;
	}

	public String getState() {
		return state;
	}

	public List<Item> getItems() {
		return items;
	}

}
