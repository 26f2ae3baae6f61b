/*
 * Holds the list of Doctors, each with its Tickets.
 */
package com.quavemex.leyi.bean.skdrcnt;

import java.util.List;

public class Datum {

	private List<Doctor> doctors;

	public List<Doctor> getDoctors() {
		return doctors;
	}

}
