/*
 * A group of Items under a parent and a letter; parent and items can be replaced, letter is
 * read-only.
 */
package com.quavemex.leyi.bean.sd;

import java.util.List;

public class Datum {

	private String parent;
	private String letter;
	private List<Item> items;

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getLetter() {
		return letter;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

}
