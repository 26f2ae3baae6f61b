/*
 * Binds the tv and line fields of a LeyiChoosePatientAdapter holder by view id, and reset sets
 * both back to null.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiChoosePatientAdapter$ViewHolder$$ViewInjector
{
  public static void inject(Finder finder, LeyiChoosePatientAdapter.ViewHolder holder, Object source)
  {
    // A missing id makes findRequiredView fail with this field label.
    holder.tv = ((TextView)finder.findRequiredView(source, R.id.tv, "field 'tv'"));
    holder.line = finder.findRequiredView(source, R.id.line, "field 'line'");
  }

  public static void reset(LeyiChoosePatientAdapter.ViewHolder holder)
  {
    holder.tv = null;
    holder.line = null;
  }
}
