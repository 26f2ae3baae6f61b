/*
 * Wrapper holding a list of infohome Datum items, exposed through getData.
 */
package com.quavemex.leyi.bean.infohome;

import java.util.List;

public class News {

	private List<Datum> data;

	public List<Datum> getData() {
		return data;
	}

}
