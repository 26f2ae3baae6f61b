/*
 * One hospital result with pid, hid, name, level, address, image and dist strings, a Service of
 * five int values and the departments it lists.
 */
package com.quavemex.leyi.bean.intellDepartList;

import java.util.List;

public class Datum {

	private String pid;
	private String hid;
	private String name;
	private String level;
	private String address;
	private String image;
	/**
	 * dist is kept as a string, so any numeric sorting must parse it first.
	 */
	private String dist;
	private Service service;
	/**
	 * Each Department entry pairs a name with a dmid.
	 */
	private List<Department> departments;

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

	public String getAddress() {
		return address;
	}

	public String getImage() {
		return image;
	}

	public String getDist() {
		return dist;
	}

	public Service getService() {
		return service;
	}

	public List<Department> getDepartments() {
		return departments;
	}

}
