/*
 * One date entry: date and week as strings and the int can, all three settable through setters.
 */
package com.quavemex.leyi.bean.cal;

public class Datum {

	private String date;
	private String week;
	private int can;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public int getCan() {
		return can;
	}

	public void setCan(int can) {
		this.can = can;
	}

}
