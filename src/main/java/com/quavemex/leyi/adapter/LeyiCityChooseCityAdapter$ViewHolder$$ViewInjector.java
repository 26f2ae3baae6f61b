/*
 * Binds the letter, name, divider and location-icon views of a LeyiCityChooseCityAdapter holder by
 * view id, and reset sets all four back to null.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiCityChooseCityAdapter$ViewHolder$$ViewInjector
{
  public static void inject(Finder finder, LeyiCityChooseCityAdapter.ViewHolder holder, Object source)
  {
    holder.mTvChara = ((TextView)finder.findRequiredView(source, R.id.tvChara, "field 'mTvChara'"));
    holder.mTvName = ((TextView)finder.findRequiredView(source, R.id.tvName, "field 'mTvName'"));
    holder.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    // This view is required as well, so the layout must contain the ivLocaion id or
    // findRequiredView fails.
    holder.ivLocaion = finder.findRequiredView(source, R.id.ivLocaion, "field 'ivLocaion'");
  }

  public static void reset(LeyiCityChooseCityAdapter.ViewHolder holder)
  {
    holder.mTvChara = null;
    holder.mTvName = null;
    holder.line = null;
    holder.ivLocaion = null;
  }
}
