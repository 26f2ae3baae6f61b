package com.quavemex.leyi.adapter;

import com.quavemex.leyi.bean.infodrlist.Datum;

/**
 * Told which doctor row was tapped.
 */
public interface LeyiInfoDrAdapter$ItemClick {
	void onClick(Datum datum);
}
