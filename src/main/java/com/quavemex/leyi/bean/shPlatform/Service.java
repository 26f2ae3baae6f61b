/*
 * Five read-only int values, account, assay, queue, registered and ticket; Serializable because it
 * is written out inside a saved Datum.
 */
package com.quavemex.leyi.bean.shPlatform;

import java.io.Serializable;

public class Service implements Serializable {

	private static final long serialVersionUID = 1L;

	private int account;
	private int assay;
	private int queue;
	private int registered;
	private int ticket;

	public int getAccount() {
		return account;
	}

	public int getAssay() {
		return assay;
	}

	public int getQueue() {
		return queue;
	}

	public int getRegistered() {
		return registered;
	}

	public int getTicket() {
		return ticket;
	}

}
