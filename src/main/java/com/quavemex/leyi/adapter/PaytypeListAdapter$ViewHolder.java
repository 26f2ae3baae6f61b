package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Holds one payment-type row's views, filled from their ID annotations on construction.
 */
class PaytypeListAdapter$ViewHolder {
	
	@InjectView(R.id.img) ImageView img;
	@InjectView(R.id.title) TextView title;
	@InjectView(R.id.subtitle) TextView subtitle;
	@InjectView(R.id.ivArrow) ImageView ivArrow;
	
	PaytypeListAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
