package com.quavemex.leyi.adapter;

import com.quavemex.leyi.bean.accountgetall.Datum;

/**
 * Told which bill's pay button was tapped.
 */
public interface PayListAdapter$OnPayClick {
	void onPayClick(Datum datum);
}
