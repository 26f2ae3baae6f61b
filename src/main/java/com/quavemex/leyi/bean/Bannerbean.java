/*
 * Banner data that HomeTopPagerItemClickListener builds with GsonUtil.fromJson from a banner's
 * JSON; fields are matched by name and have getters only.
 */
package com.quavemex.leyi.bean;

public class Bannerbean {

	private String image;
	private String title;
	private String targetType;
	private String targetValue;
	private String city;
	private String value;

	public String getTitle() {
		return title;
	}

	public String getTargetType() {
		return targetType;
	}

	public String getTargetValue() {
		return targetValue;
	}

	public String getCity() {
		return city;
	}

	public String getValue() {
		return value;
	}

}
