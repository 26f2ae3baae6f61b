package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Holds the row's name view and the owning adapter.
 */
class DmChildListAdapter$ViewHolder {
	@InjectView(R.id.tv)
	TextView mTv;
	final DmChildListAdapter adapter;

	DmChildListAdapter$ViewHolder(DmChildListAdapter adapter, View view) {
		this.adapter = adapter;
		ButterKnife.inject(this, view);
	}
}
