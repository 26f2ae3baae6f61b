package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Keeps a row's child views. It is stored in the row's tag so that recycled rows skip the lookup.
 */
class LeyiCityAdapter$ViewHolder
{

	@InjectView(R.id.tvCityName)
	TextView mTvCityName;
  @InjectView(R.id.tvCityState)
  TextView mTvCityState;
  final LeyiCityAdapter adapter;

  LeyiCityAdapter$ViewHolder(LeyiCityAdapter adapter, View view)
  {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
}
