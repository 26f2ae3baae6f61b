/*
 * Gathers key-value Items, int pay and button values, a Bill, pid, hid and a list of PayOnline
 * options, reusing Bill and PayOnline from skddetail.
 */
package com.quavemex.leyi.bean.tktdetail;

import com.quavemex.leyi.bean.skddetail.Bill;
import com.quavemex.leyi.bean.skddetail.PayOnline;
import java.util.List;

public class Datum {

	private List<Item> items;
	/**
	 * pay and button are ints, so each is 0 when deserialization does not set it.
	 */
	private int pay;
	private Bill bill;
	private String pid;
	private String hid;
	private int button;
	private List<PayOnline> payOnlines;

	public List<Item> getItems() {
		return items;
	}

	public int getPay() {
		return pay;
	}

	public Bill getBill() {
		return bill;
	}

	public String getPid() {
		return pid;
	}

	public String getHid() {
		return hid;
	}

	public int getButton() {
		return button;
	}

	public List<PayOnline> getPayOnlines() {
		return payOnlines;
	}

}
