/*
 * A doctor with pid, dhid, did, name, department and hospital, all plain strings rather than
 * Department or Hospital objects; Serializable and read-only.
 */
package com.quavemex.leyi.bean.saNew;

import java.io.Serializable;

public class Doctor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pid;
	private String dhid;
	private String did;
	private String name;
	private String department;
	private String hospital;

	public String getPid() {
		return pid;
	}

	public String getDhid() {
		return dhid;
	}

	public String getDid() {
		return did;
	}

	public String getName() {
		return name;
	}

	public String getDepartment() {
		return department;
	}

	public String getHospital() {
		return hospital;
	}

}
