/*
 * One hospital search hit: hid, name, dist, address and image, all strings with getters only.
 */
package com.quavemex.leyi.bean.sh;

public class SearchHospData {

	private String hid;
	private String name;
	private String dist;
	private String address;
	private String image;

	public String getHid() {
		return hid;
	}

	public String getName() {
		return name;
	}

	public String getDist() {
		return dist;
	}

	public String getAddress() {
		return address;
	}

	public String getImage() {
		return image;
	}

}
