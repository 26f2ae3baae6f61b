/*
 * One ticket row: rid, read value, status, date, name, hospital and title.
 */
package com.quavemex.leyi.bean.queuelist.tktlist;

import com.google.gson.annotations.SerializedName;

public class Tkt {

	private String rid;
	/**
	 * Gson fills mRead from the key read, or from mRead as a fallback; an absent key leaves 0.
	 */
	@SerializedName(value = "read", alternate = {"mRead"})
	private int mRead;
	private String status;
	private String date;
	private String name;
	private String hospital;
	private String title;

	public String getRid() {
		return rid;
	}

	public int getmRead() {
		return mRead;
	}

	public String getStatus() {
		return status;
	}

	public String getDate() {
		return date;
	}

	public String getName() {
		return name;
	}

	public String getHospital() {
		return hospital;
	}

	public String getTitle() {
		return title;
	}

}
