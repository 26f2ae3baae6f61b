package com.quavemex.leyi.bean.saNew;

import java.io.Serializable;

/**
 * Five read-only int values, ticket, registered, queue, assay and account, each 0 unless
 * deserialization sets it; Serializable inside a Hospital.
 */
public class Service implements Serializable {

	private static final long serialVersionUID = 1L;

	private int ticket;
	private int registered;
	private int queue;
	private int assay;
	private int account;

	public int getTicket() {
		return ticket;
	}

	public int getRegistered() {
		return registered;
	}

	public int getQueue() {
		return queue;
	}

	public int getAssay() {
		return assay;
	}

	public int getAccount() {
		return account;
	}

}
