/*
 * Reply wrapper: code and message beside one Datum of this package, read through getDatum.
 */
package com.quavemex.leyi.bean.accountdetainotpay;

public class AccountDetailNotPayBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
