/*
 * Five int values, account, assay, queue, registered and ticket, each readable and settable;
 * Serializable so it can be written out inside a Hospital.
 */
package com.quavemex.leyi.bean.patientlist;

import java.io.Serializable;

public class Service implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ints default to 0, so a value missing at deserialization reads as 0, not as absent.
	 */
	private int account;
	private int assay;
	private int queue;
	private int registered;
	private int ticket;

	public int getAccount() {
		return account;
	}

	public void setAccount(int account) {
		this.account = account;
	}

	public int getAssay() {
		return assay;
	}

	public void setAssay(int assay) {
		this.assay = assay;
	}

	public int getQueue() {
		return queue;
	}

	public void setQueue(int queue) {
		this.queue = queue;
	}

	public int getRegistered() {
		return registered;
	}

	public void setRegistered(int registered) {
		this.registered = registered;
	}

	public int getTicket() {
		return ticket;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

}
