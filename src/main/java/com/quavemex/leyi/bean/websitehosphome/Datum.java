/*
 * Gson model of the hospital home data: name, image, level, description, hpid and the service
 * module values. Each h-prefixed field is filled from either key spelling.
 */
package com.quavemex.leyi.bean.websitehosphome;

import com.google.gson.annotations.SerializedName;

public class Datum {

	/**
	 * Gson reads "hName" or "HName" into this field, so the server may use either casing.
	 */
	@SerializedName(value = "hName", alternate = {"HName"})
	private String hName;
	@SerializedName(value = "hImg", alternate = {"HImg"})
	private String hImg;
	@SerializedName(value = "hLevel", alternate = {"HLevel"})
	private String hLevel;
	@SerializedName(value = "hDesc", alternate = {"HDesc"})
	private String hDesc;
	private String hpid;
	private ServiceModule serviceModule;

	public String getHName() {
		return hName;
	}

	public String getHImg() {
		return hImg;
	}

	public String getHLevel() {
		return hLevel;
	}

	public String getHDesc() {
		return hDesc;
	}

	public String getHpid() {
		return hpid;
	}

	public ServiceModule getServiceModule() {
		return serviceModule;
	}

}
