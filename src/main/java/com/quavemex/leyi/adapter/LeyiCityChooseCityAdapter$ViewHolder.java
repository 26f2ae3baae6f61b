package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Keeps a row's child views, including the location icon. It is stored in the row's tag so that
 * recycled rows skip the lookup.
 */
class LeyiCityChooseCityAdapter$ViewHolder
{

	@InjectView(R.id.tvChara)
	TextView mTvChara;
  @InjectView(R.id.tvName)
  TextView mTvName;
  @InjectView(R.id.line)
  View line;
  @InjectView(R.id.ivLocaion)
  View ivLocaion;
  final LeyiCityChooseCityAdapter adapter;

  LeyiCityChooseCityAdapter$ViewHolder(LeyiCityChooseCityAdapter adapter, View view)
  {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
}
