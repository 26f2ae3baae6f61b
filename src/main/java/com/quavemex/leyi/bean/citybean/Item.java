/*
 * One city with its province and letter; only city has a setter, so it alone can change.
 */
package com.quavemex.leyi.bean.citybean;

public class Item {

	private String city;
	private String province;
	private String letter;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public String getLetter() {
		return letter;
	}

}
