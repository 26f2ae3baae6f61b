/*
 * Mutable doctor record with a setter for every field, so callers can fill it in piece by piece
 * instead of parsing it whole.
 */
package com.quavemex.leyi.bean.infohome;

public class Doctor {

	private String name;
	private String avatar;
	private String ddid;
	private String dhid;
	private String did;
	private String hospital;
	private String mDepartment;
	private String title;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDdid(String ddid) {
		this.ddid = ddid;
	}

	public void setDhid(String dhid) {
		this.dhid = dhid;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public String getmDepartment() {
		return mDepartment;
	}

	public void setmDepartment(String mDepartment) {
		this.mDepartment = mDepartment;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
