/*
 * One entry of the follow list: hid, pid, did, name, hospital, department, title and image, all
 * strings with getters only.
 */
package com.quavemex.leyi.bean.followlist;

import com.google.gson.annotations.SerializedName;

public class FolBean {

	/**
	 * Gson reads this from hid or mHid and writes it as hid; getmHid returns it.
	 */
	@SerializedName(value = "hid", alternate = {"mHid"})
	private String mHid;
	private String pid;
	private String did;
	private String name;
	private String hospital;
	private String department;
	private String title;
	private String image;

	public String getmHid() {
		return mHid;
	}

	public String getPid() {
		return pid;
	}

	public String getDid() {
		return did;
	}

	public String getName() {
		return name;
	}

	public String getHospital() {
		return hospital;
	}

	public String getDepartment() {
		return department;
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

}
