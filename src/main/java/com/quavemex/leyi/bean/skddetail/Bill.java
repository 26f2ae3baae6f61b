/*
 * A bill with upid, body and totalFee strings; only upid can be changed, and the bill is
 * Serializable.
 */
package com.quavemex.leyi.bean.skddetail;

import java.io.Serializable;

public class Bill implements Serializable {

	private static final long serialVersionUID = 1L;

	private String upid;
	private String body;
	private String totalFee;

	public String getUpid() {
		return upid;
	}

	public void setUpid(String upid) {
		this.upid = upid;
	}

	public String getBody() {
		return body;
	}

	public String getTotalFee() {
		return totalFee;
	}

}
