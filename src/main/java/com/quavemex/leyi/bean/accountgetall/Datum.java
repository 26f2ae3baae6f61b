/*
 * One bill of the list, with its Bill, PayOnline entries, Detail lines, amounts as strings, and
 * int status and read values. PayDetailClickListener hands its id to BillDetail.start and treats
 * status 0 as unpaid.
 */
package com.quavemex.leyi.bean.accountgetall;

import com.google.gson.annotations.SerializedName;
import com.quavemex.leyi.bean.skddetail.Bill;
import com.quavemex.leyi.bean.skddetail.PayOnline;
import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable {

	/**
	 * Fixed so the serialized form keeps the same version id when fields change; otherwise Java
	 * derives one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * Gson reads bill or mBill and writes bill; payOnlines and read below follow the same rule.
	 */
	@SerializedName(value = "bill", alternate = {"mBill"})
	private Bill mBill;
	@SerializedName(value = "payOnlines", alternate = {"mPayOnlines"})
	private List<PayOnline> mPayOnlines;
	/**
	 * PayDetailClickListener treats 0 as unpaid and opens the unpaid form of BillDetail.
	 */
	private int status;
	@SerializedName(value = "read", alternate = {"mRead"})
	private int mRead;
	private String time;
	private String title;
	private String name;
	private String hospital;
	private List<Detail> details;
	private String insurance;
	private String needPay;
	private String total;

	public String getId() {
		return id;
	}

	public Bill getmBill() {
		return mBill;
	}

	public List<PayOnline> getmPayOnlines() {
		return mPayOnlines;
	}

	public int getStatus() {
		return status;
	}

	public int getmRead() {
		return mRead;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getHospital() {
		return hospital;
	}

	public List<Detail> getDetails() {
		return details;
	}

	public String getInsurance() {
		return insurance;
	}

	public String getNeedPay() {
		return needPay;
	}

	public String getTotal() {
		return total;
	}

}
