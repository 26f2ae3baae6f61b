/*
 * Config datum holding one Registered section, read through getRegistered.
 */
package com.quavemex.leyi.bean.hospconf;

public class Datum {

	private Registered registered;

	public Registered getRegistered() {
		return registered;
	}

}
