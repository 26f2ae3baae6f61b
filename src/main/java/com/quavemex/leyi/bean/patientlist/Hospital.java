/*
 * A hospital linked to a patient: hid, pid, upid, name, image, patient name, level and a Service.
 * It is mutable through setters and Serializable, and Service is Serializable too, so the whole
 * object can be written out.
 */
package com.quavemex.leyi.bean.patientlist;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Hospital implements Serializable {

	private static final long serialVersionUID = 1L;

	private String hid;
	private String pid;
	private String name;
	private String image;
	private String upid;
	private String patientName;
	/**
	 * Gson reads this field from the key level and also accepts mLevel; when writing, it uses
	 * level.
	 */
	@SerializedName(value = "level", alternate = {"mLevel"})
	private String mLevel;
	private Service service;

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUpid() {
		return upid;
	}

	public void setUpid(String upid) {
		this.upid = upid;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getmLevel() {
		return mLevel;
	}

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

}
