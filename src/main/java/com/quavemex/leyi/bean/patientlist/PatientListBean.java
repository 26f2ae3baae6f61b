/*
 * Response wrapper carrying one Datum with the patient list.
 */
package com.quavemex.leyi.bean.patientlist;

public class PatientListBean {

	private int code;
	private String message;
	private Datum datum;

	public Datum getDatum() {
		return datum;
	}

}
