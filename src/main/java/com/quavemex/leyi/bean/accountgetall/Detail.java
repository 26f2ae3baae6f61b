/*
 * One detail line of a bill: name, total and payable amounts as strings, and its Item list;
 * Serializable with a fixed version id.
 */
package com.quavemex.leyi.bean.accountgetall;

import java.io.Serializable;
import java.util.List;

public class Detail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String total;
	private String payable;
	private List<Item> items;

	public String getName() {
		return name;
	}

	public String getTotal() {
		return total;
	}

	public String getPayable() {
		return payable;
	}

	public List<Item> getItems() {
		return items;
	}

}
