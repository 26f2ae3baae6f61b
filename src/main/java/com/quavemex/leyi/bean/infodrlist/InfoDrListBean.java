/*
 * Response wrapper whose data list holds the doctor rows of Datum.
 */
package com.quavemex.leyi.bean.infodrlist;

import java.util.List;

public class InfoDrListBean {

	private int code;
	private String message;
	private List<Datum> data;

	public List<Datum> getData() {
		return data;
	}

}
