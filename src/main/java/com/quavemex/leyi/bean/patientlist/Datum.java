/*
 * Holds the list of Patient records, each with its hospitals.
 */
package com.quavemex.leyi.bean.patientlist;

import java.util.List;

public class Datum {

	private List<Patient> patients;

	public List<Patient> getPatients() {
		return patients;
	}

}
