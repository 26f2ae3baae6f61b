/*
 * One bill's detail as received: title, name, the needPay, total and insurance amounts, info,
 * time, payType and its lines. Every amount is a String, so any arithmetic needs parsing first.
 */
package com.quavemex.leyi.bean.accountdetail;

import java.util.List;

public class Datum {

	private String title;
	private String name;
	private String needPay;
	private String info;
	private String time;
	private String payType;
	private String total;
	private String insurance;
	/**
	 * Lines of the bill, each a name and a price.
	 */
	private List<Detail> details;

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getNeedPay() {
		return needPay;
	}

	public String getInfo() {
		return info;
	}

	public String getTime() {
		return time;
	}

	public String getPayType() {
		return payType;
	}

	public String getTotal() {
		return total;
	}

	public String getInsurance() {
		return insurance;
	}

	public List<Detail> getDetails() {
		return details;
	}

}
