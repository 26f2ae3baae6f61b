/*
 * A patient with upid, name, phone, card, idCode and a list of Hospital entries; only phone and
 * hospitals can be replaced, through setters.
 */
package com.quavemex.leyi.bean.patientlist;

import java.io.Serializable;
import java.util.List;

public class Patient implements Serializable {

	private static final long serialVersionUID = 1L;

	private String upid;
	private String name;
	private String phone;
	private String card;
	private String idCode;
	/**
	 * Hospital implements Serializable, so a Patient's hospitals can be written out with it,
	 * provided the list object itself is serializable.
	 */
	private List<Hospital> hospitals;

	public String getUpid() {
		return upid;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCard() {
		return card;
	}

	public String getIdCode() {
		return idCode;
	}

	public List<Hospital> getHospitals() {
		return hospitals;
	}

	public void setHospitals(List<Hospital> hospitals) {
		this.hospitals = hospitals;
	}

}
