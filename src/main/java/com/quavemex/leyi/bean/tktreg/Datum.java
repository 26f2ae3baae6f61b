/*
 * Reply payload holding the rid that the ticket calls take.
 */
package com.quavemex.leyi.bean.tktreg;

public class Datum {

	private String rid;

	public String getRid() {
		return rid;
	}

}
