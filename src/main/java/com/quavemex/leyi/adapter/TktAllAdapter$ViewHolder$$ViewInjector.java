/*
 * Binds TktAllAdapter.ViewHolder's tvName and tvDate to the row views with the same ids, throwing
 * through findRequiredView if either is missing, and nulls both in reset.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class TktAllAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TktAllAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
  }

  public static void reset(TktAllAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvDate = null;
  }
}
