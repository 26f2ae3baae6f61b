package com.quavemex.leyi.adapter;

import com.quavemex.leyi.bean.cal.Datum;

/**
 * Told which calendar day was tapped and its position.
 */
public interface LeyiCalAdapter$OnItemClick {
	void onItemClick(Datum datum, int position);
}
