package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Holds the row's parent-name view and the owning adapter.
 */
class DmParentListAdapter$ViewHolder {
	@InjectView(R.id.tv)
	TextView mTv;
	final DmParentListAdapter adapter;

	DmParentListAdapter$ViewHolder(DmParentListAdapter adapter, View view) {
		this.adapter = adapter;
		ButterKnife.inject(this, view);
	}
}
