/*
 * One entry of the hots list, holding only a city name.
 */
package com.quavemex.leyi.bean.citybean;

public class Hot {

	private String city;

	public String getCity() {
		return city;
	}

}
