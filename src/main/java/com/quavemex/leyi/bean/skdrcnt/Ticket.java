/*
 * A period with an int can value; Gson reads the period from the key period, or from mPeriod as a
 * fallback.
 */
package com.quavemex.leyi.bean.skdrcnt;

import com.google.gson.annotations.SerializedName;

public class Ticket {

	@SerializedName(value = "period", alternate = {"mPeriod"})
	private String mPeriod;
	private int can;

	public String getmPeriod() {
		return mPeriod;
	}

	public int getCan() {
		return can;
	}

}
