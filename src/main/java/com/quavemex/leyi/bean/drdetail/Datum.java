/*
 * Detail record with did, name, title, department, image and desc as strings, the int follow and
 * the list of Tickets. follow is the only field with a setter, so it can be changed in place
 * without a new reply.
 */
package com.quavemex.leyi.bean.drdetail;

import java.util.List;

public class Datum {

	private String did;
	private String name;
	private String title;
	private String department;
	private String image;
	private String desc;
	private int follow;
	private List<Ticket> tickets;

	public String getDid() {
		return did;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getDepartment() {
		return department;
	}

	public String getImage() {
		return image;
	}

	public String getDesc() {
		return desc;
	}

	public int getFollow() {
		return follow;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}

	public List<Ticket> getTickets() {
		return tickets;
	}

}
