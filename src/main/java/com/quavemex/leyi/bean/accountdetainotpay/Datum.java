/*
 * Bill detail with its skddetail Bill, a list of PayOnline entries, its Detail lines and the
 * title, name and amount strings; it has getters only, no setters.
 */
package com.quavemex.leyi.bean.accountdetainotpay;

import com.google.gson.annotations.SerializedName;
import com.quavemex.leyi.bean.skddetail.Bill;
import com.quavemex.leyi.bean.skddetail.PayOnline;
import java.util.List;

public class Datum {

	/**
	 * Gson reads this from the key bill or mBill and writes it as bill; the same holds for
	 * payOnlines below.
	 */
	@SerializedName(value = "bill", alternate = {"mBill"})
	private Bill mBill;
	@SerializedName(value = "payOnlines", alternate = {"mPayOnlines"})
	private List<PayOnline> mPayOnlines;
	private List<Detail> details;
	private String title;
	private String name;
	private String needPay;
	private String total;
	private String insurance;

	public Bill getmBill() {
		return mBill;
	}

	public List<PayOnline> getmPayOnlines() {
		return mPayOnlines;
	}

	public List<Detail> getDetails() {
		return details;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getNeedPay() {
		return needPay;
	}

	public String getTotal() {
		return total;
	}

	public String getInsurance() {
		return insurance;
	}

}
