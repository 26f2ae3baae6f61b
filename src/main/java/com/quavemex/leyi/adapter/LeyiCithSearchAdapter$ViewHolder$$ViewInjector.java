/*
 * Binds the mTvChara, mTvName and line fields of a LeyiCithSearchAdapter holder by view id through
 * the Finder, and reset sets them back to null.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiCithSearchAdapter$ViewHolder$$ViewInjector
{
  public static void inject(Finder finder, LeyiCithSearchAdapter.ViewHolder holder, Object source)
  {
    // Each view is required; a missing id is reported with the quoted field label.
    holder.mTvChara = ((TextView)finder.findRequiredView(source, R.id.tvChara, "field 'mTvChara'"));
    holder.mTvName = ((TextView)finder.findRequiredView(source, R.id.tvName, "field 'mTvName'"));
    holder.line = finder.findRequiredView(source, R.id.line, "field 'line'");
  }

  public static void reset(LeyiCithSearchAdapter.ViewHolder holder)
  {
    holder.mTvChara = null;
    holder.mTvName = null;
    holder.line = null;
  }
}
