/*
 * Group holding a list of city Items, read through getItems.
 */
package com.quavemex.leyi.bean.citybean;

import java.util.List;

public class All {

	private List<Item> items;

	public List<Item> getItems() {
		return items;
	}

}
