package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Keeps a row's child views. It is stored in the row's tag so that recycled rows reuse them
 * without another lookup.
 */
class LeyiCithSearchAdapter$ViewHolder
{

	@InjectView(R.id.tvChara)
	TextView mTvChara;
  @InjectView(R.id.tvName)
  TextView mTvName;
  @InjectView(R.id.line)
  View line;
  final LeyiCithSearchAdapter adapter;

  LeyiCithSearchAdapter$ViewHolder(LeyiCithSearchAdapter adapter, View view)
  {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
}
