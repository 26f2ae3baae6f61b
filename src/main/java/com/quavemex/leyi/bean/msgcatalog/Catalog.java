/*
 * Groups one CatalogItem for each of five message categories, registered, queue, account, assay
 * and system; a category stays null when deserialization does not set it.
 */
package com.quavemex.leyi.bean.msgcatalog;

public class Catalog {

	private CatalogItem registered;
	private CatalogItem queue;
	private CatalogItem account;
	private CatalogItem assay;
	private CatalogItem system;

	public CatalogItem getRegistered() {
		return registered;
	}

	public CatalogItem getQueue() {
		return queue;
	}

	public CatalogItem getAccount() {
		return account;
	}

	public CatalogItem getAssay() {
		return assay;
	}

	public CatalogItem getSystem() {
		return system;
	}

}
