package com.quavemex.leyi.adapter;

import com.quavemex.leyi.bean.newslist.Datum;

/**
 * Told which news row was tapped.
 */
public interface LeyiNewsListAdapter$ItemClick {
	void onClick(Datum datum);
}
