/*
 * Binds the tv view of a DmParentListAdapter row to the holder's mTv and nulls it on reset;
 * findRequiredView throws if the row lacks tv.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class DmParentListAdapter$ViewHolder$$ViewInjector {
	public static void inject(Finder finder, final DmParentListAdapter.ViewHolder target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
		target.mTv = (TextView) view;
	}

	public static void reset(DmParentListAdapter.ViewHolder target) {
		target.mTv = null;
	}
}
