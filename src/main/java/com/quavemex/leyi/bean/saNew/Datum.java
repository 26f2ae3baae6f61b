/*
 * Groups three result lists, hospitals, departments and doctors, each null when deserialization
 * does not set it.
 */
package com.quavemex.leyi.bean.saNew;

import java.util.List;

public class Datum {

	private List<Hospital> hospitals;
	private List<Department> departments;
	private List<Doctor> doctors;

	public List<Hospital> getHospitals() {
		return hospitals;
	}

	public List<Department> getDepartments() {
		return departments;
	}

	public List<Doctor> getDoctors() {
		return doctors;
	}

}
