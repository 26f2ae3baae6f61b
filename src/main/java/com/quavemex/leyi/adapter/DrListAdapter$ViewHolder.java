package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

/**
 * Caches the row's views and the owning adapter. It is built once per inflated row and kept in the
 * row's tag.
 */
class DrListAdapter$ViewHolder {
	@InjectView(R.id.tvName)
	TextView tvName;
	@InjectView(R.id.tvTktLeft)
	TextView tvTktLeft;
	@InjectView(R.id.tvFee)
	TextView tvFee;
	@InjectView(R.id.tvExpert)
	TextView tvExpert;
	@InjectView(R.id.ivHead)
	CircleImageView ivHead;
	@InjectView(R.id.lineup)
	View lineup;
	@InjectView(R.id.lineDownFull)
	View lineDownFull;
	@InjectView(R.id.lineDownPart)
	View lineDownPart;
	final DrListAdapter adapter;

	public DrListAdapter$ViewHolder(DrListAdapter adapter, View view) {
		this.adapter = adapter;
		ButterKnife.inject(this, view);
	}
}
