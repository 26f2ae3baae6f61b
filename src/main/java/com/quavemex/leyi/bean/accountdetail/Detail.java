/*
 * One bill line: a name and its price, both kept as text.
 */
package com.quavemex.leyi.bean.accountdetail;

public class Detail {

	private String name;
	private String price;

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

}
