/*
 * Holds the Catalog of message categories, read through getCatalog.
 */
package com.quavemex.leyi.bean.msgcatalog;

public class Datum {

	private Catalog catalog;

	public Catalog getCatalog() {
		return catalog;
	}

}
