/*
 * Result holding an int code and a message; only the code has a getter.
 */
package com.quavemex.leyi.bean.patientadd;

public class PatientAddBean {

	private int code;
	private String message;

	public int getCode() {
		return code;
	}

}
