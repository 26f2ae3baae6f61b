/*
 * Binds the city name and status TextViews of a LeyiCityAdapter holder by view id, and reset
 * clears both fields to null; a missing id makes findRequiredView fail with the quoted field
 * label.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiCityAdapter$ViewHolder$$ViewInjector
{
  public static void inject(Finder finder, LeyiCityAdapter.ViewHolder holder, Object source)
  {
    holder.mTvCityName = ((TextView)finder.findRequiredView(source, R.id.tvCityName, "field 'mTvCityName'"));
    holder.mTvCityState = ((TextView)finder.findRequiredView(source, R.id.tvCityState, "field 'mTvCityState'"));
  }

  public static void reset(LeyiCityAdapter.ViewHolder holder)
  {
    holder.mTvCityName = null;
    holder.mTvCityState = null;
  }
}
