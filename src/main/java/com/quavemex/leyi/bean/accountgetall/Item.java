/*
 * One item line of a bill. quantity is an int while price stays a String; Serializable with a
 * fixed version id.
 */
package com.quavemex.leyi.bean.accountgetall;

import java.io.Serializable;

public class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private int quantity;
	private String unit;
	private String price;

	public String getName() {
		return name;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getUnit() {
		return unit;
	}

	public String getPrice() {
		return price;
	}

}
