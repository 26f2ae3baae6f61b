package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

class ProviceSwitchAdapter$ViewHolder {
	
	@InjectView(R.id.tv) TextView mTv;
	/**
	 * Set before injection. The binding fills only mTv.
	 */
	final ProviceSwitchAdapter adapter;
	ProviceSwitchAdapter$ViewHolder(ProviceSwitchAdapter adapter, View view) {
		this.adapter = adapter;
		ButterKnife.inject(this, view);
	}
}
