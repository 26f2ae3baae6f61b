/*
 * A hospital entry with pid, hid, name, image, dist, level, address, an int siteStatus and a
 * Service; ShBean.saveData writes one such Datum with Java serialization, so it and its Service
 * must stay Serializable.
 */
package com.quavemex.leyi.bean.shPlatform;

import java.io.Serializable;

public class Datum implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pid;
	private String hid;
	private String name;
	private String image;
	private String dist;
	private String level;
	private String address;
	private int siteStatus;
	private Service service;

	public String getPid() {
		return pid;
	}

	public String getHid() {
		return hid;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public String getDist() {
		return dist;
	}

	public String getLevel() {
		return level;
	}

	public String getAddress() {
		return address;
	}

	public int getSiteStatus() {
		return siteStatus;
	}

	public Service getService() {
		return service;
	}

}
