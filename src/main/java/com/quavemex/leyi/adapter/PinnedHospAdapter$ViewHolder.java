package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Caches one hospital row's views. The letter header and the hospital block live in the same row
 * layout.
 */
class PinnedHospAdapter$ViewHolder {
	
	@InjectView(R.id.tvLetter) TextView tvLetter;
	@InjectView(R.id.iv) ImageView iv;
	@InjectView(R.id.tvLevel) TextView tvLevel;
	@InjectView(R.id.tvTitle) TextView tvTitle;
	@InjectView(R.id.tvContent) TextView tvContent;
	@InjectView(R.id.tvDist) TextView tvDist;
	@InjectView(R.id.line) View line;

	@InjectView(R.id.layoutHosp) View layoutHosp;
	@InjectView(R.id.ivIsopen) ImageView ivIsopen;
	/**
	 * Declared as TextView, so the views in the layout must have that type.
	 */
	@InjectView(R.id.ivReg) TextView ivReg;
	@InjectView(R.id.ivQueue) TextView ivQueue;
	@InjectView(R.id.ivPay) TextView ivPay;
	@InjectView(R.id.ivAssay) TextView ivAssay;
	
	
	PinnedHospAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
