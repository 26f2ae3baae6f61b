package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Views of one result row. The constructor injects them, so the layout must contain all five ids.
 */
class LeyiRegResultAdapter$ViewHolder {
  @InjectView(R.id.tvStatus)
   TextView mTvStatus;

  @InjectView(R.id.tvLayoutTitle)
   TextView mTvTitle;

  @InjectView(R.id.tvLayoutMsg)
   TextView mTvMsg;

  @InjectView(R.id.blank)
   TextView mBlank;

  @InjectView(R.id.content)
   View content;
  final LeyiRegResultAdapter adapter;

  LeyiRegResultAdapter$ViewHolder(LeyiRegResultAdapter adapter, View v) {
	this.adapter = adapter;
    ButterKnife.inject(this, v);
  }
}
