package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Holds the icon and title of one cell. Both ids must exist in the inflated layout, or injection
 * throws.
 */
class HosDetailGridAdapter$ViewHolder {
	@InjectView(R.id.iv_new)
	ImageView ivNew;
	@InjectView(R.id.tv_new)
	TextView tvNew;

	public HosDetailGridAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
