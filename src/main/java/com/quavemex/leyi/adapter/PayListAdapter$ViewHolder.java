package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Caches the views of one timeline row. It is built once per inflated row and stored as that row's
 * tag.
 */
class PayListAdapter$ViewHolder {
	
	@InjectView(R.id.ivTimeLineDot) ImageView ivTimeLineDot;
	@InjectView(R.id.tvTime) TextView tvTime;
	@InjectView(R.id.ivTimeLineIcon) ImageView ivTimeLineIcon;
	@InjectView(R.id.tvTitle) TextView tvTitle;
	@InjectView(R.id.ivTimeLineArrow) ImageView ivTimeLineArrow;
	@InjectView(R.id.linContent) LinearLayout linContent;
	@InjectView(R.id.linTimeLineBg) LinearLayout linTimeLineBg;
	@InjectView(R.id.tvPaied) View tvPaied;
	
	PayListAdapter$ViewHolder(View view) {
		// Fills the annotated fields from view; each ID must exist in the layout.
		ButterKnife.inject(this, view);
	}
}
