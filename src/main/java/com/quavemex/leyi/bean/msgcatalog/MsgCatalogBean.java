/*
 * Response wrapper carrying one Datum, not a list, through getDatum.
 */
package com.quavemex.leyi.bean.msgcatalog;

public class MsgCatalogBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
