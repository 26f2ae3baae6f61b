/*
 * A department with pid, dhid, dmid, name and hospital strings; Serializable and read-only.
 */
package com.quavemex.leyi.bean.saNew;

import java.io.Serializable;

public class Department implements Serializable {

	/**
	 * A fixed id keeps previously serialized bytes readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	private String pid;
	private String dhid;
	private String dmid;
	private String name;
	private String hospital;

	public String getPid() {
		return pid;
	}

	public String getDhid() {
		return dhid;
	}

	public String getDmid() {
		return dmid;
	}

	public String getName() {
		return name;
	}

	public String getHospital() {
		return hospital;
	}

}
