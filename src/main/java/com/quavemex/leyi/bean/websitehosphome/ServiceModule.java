/*
 * Four integer values of the hospital home's service modules, read by Gson with no conversion.
 */
package com.quavemex.leyi.bean.websitehosphome;

public class ServiceModule {

	private int queue;
	private int account;
	private int assay;
	private int registered;

	public int getQueue() {
		return queue;
	}

	public int getAccount() {
		return account;
	}

	public int getAssay() {
		return assay;
	}

	public int getRegistered() {
		return registered;
	}

}
