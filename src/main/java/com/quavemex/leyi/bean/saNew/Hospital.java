/*
 * A hospital with pid, hid, name, level, an int siteStatus and a Service; Serializable together
 * with its Service.
 */
package com.quavemex.leyi.bean.saNew;

import java.io.Serializable;

public class Hospital implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pid;
	private String hid;
	private String name;
	private String level;
	/**
	 * An int, so a value missing at deserialization reads as 0.
	 */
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

	public String getLevel() {
		return level;
	}

	public int getSiteStatus() {
		return siteStatus;
	}

	public Service getService() {
		return service;
	}

}
