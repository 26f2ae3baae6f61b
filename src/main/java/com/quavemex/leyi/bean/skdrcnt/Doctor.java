/*
 * A doctor with did, image, name, fee, title and expert strings and a list of Tickets; read-only.
 */
package com.quavemex.leyi.bean.skdrcnt;

import java.util.List;

public class Doctor {

	private String did;
	private String image;
	private String name;
	/**
	 * fee is a string, so any sum or comparison must parse it first.
	 */
	private String fee;
	private String title;
	private String expert;
	private List<Ticket> tickets;

	public String getDid() {
		return did;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getFee() {
		return fee;
	}

	public String getTitle() {
		return title;
	}

	public String getExpert() {
		return expert;
	}

	public List<Ticket> getTickets() {
		return tickets;
	}

}
