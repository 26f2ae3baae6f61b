package com.quavemex.leyi.adapter;

import com.quavemex.leyi.bean.mslistbean.Datum;

/**
 * Told which row was tapped.
 */
public interface LeyiMsAdapter$ItemClick {
	void onClick(Datum datum);
}
