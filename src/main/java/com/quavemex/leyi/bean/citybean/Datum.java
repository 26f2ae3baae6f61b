/*
 * City lists: alls, a list of All groups, and hots, a list of Hot cities.
 */
package com.quavemex.leyi.bean.citybean;

import java.util.List;

public class Datum {

	private List<All> alls;
	private List<Hot> hots;

	public List<All> getAlls() {
		return alls;
	}

	public List<Hot> getHots() {
		return hots;
	}

}
