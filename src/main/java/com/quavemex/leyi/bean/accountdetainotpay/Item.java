/*
 * One charged item: name, quantity, unit and total, all kept as strings.
 */
package com.quavemex.leyi.bean.accountdetainotpay;

public class Item {

	private String name;
	private String quantity;
	private String unit;
	private String total;

	public String getName() {
		return name;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getUnit() {
		return unit;
	}

	public String getTotal() {
		return total;
	}

}
