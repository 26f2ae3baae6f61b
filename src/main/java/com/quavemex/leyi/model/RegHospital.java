package com.quavemex.leyi.model;

import java.io.Serializable;

/**
 * The hospital part of a booking reply: how to fetch the number (HTML), and where the hospital is.
 */
public class RegHospital implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fetch;
	private String address;
	private String city;

	public String getFetch() {
		return fetch;
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}
}
