/*
 * Reply wrapper: code and message beside one accountdetail Datum, read through getDatum.
 */
package com.quavemex.leyi.bean.accountdetail;

public class AccountDetailBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
