/*
 * Gathers a Bill, an int payType, department, dmid, date, week, period, hospital, doctor and fee
 * strings, a Platform and lists of PayWay and PayOnline options.
 */
package com.quavemex.leyi.bean.skddetail;

import java.util.List;

public class Datum {

	private Bill bill;
	/**
	 * An int, so it reads as 0 when deserialization does not set it.
	 */
	private int payType;
	private String department;
	private String dmid;
	private String date;
	private String week;
	private String period;
	private String hospital;
	private String doctor;
	/**
	 * fee is a string, like Bill.totalFee, so any arithmetic must parse it first.
	 */
	private String fee;
	private Platform platform;
	private List<PayWay> payWays;
	private List<PayOnline> payOnlines;

	public Bill getBill() {
		return bill;
	}

	public int getPayType() {
		return payType;
	}

	public String getDepartment() {
		return department;
	}

	public String getDmid() {
		return dmid;
	}

	public String getDate() {
		return date;
	}

	public String getWeek() {
		return week;
	}

	public String getPeriod() {
		return period;
	}

	public String getHospital() {
		return hospital;
	}

	public String getDoctor() {
		return doctor;
	}

	public String getFee() {
		return fee;
	}

	public Platform getPlatform() {
		return platform;
	}

	public List<PayWay> getPayWays() {
		return payWays;
	}

	public List<PayOnline> getPayOnlines() {
		return payOnlines;
	}

}
