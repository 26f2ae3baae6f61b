package com.quavemex.leyi.adapter;

import android.view.View;

import com.quavemex.leyi.bean.hosptimeline.Datum;

/**
 * Told which timeline row was tapped: the row, the view tapped in it (the row itself), its entry
 * and its position.
 */
public interface HospTimelineAdapter$ItemClick {
	void onItemClick(View item, View widget, Datum data, int position);
}
