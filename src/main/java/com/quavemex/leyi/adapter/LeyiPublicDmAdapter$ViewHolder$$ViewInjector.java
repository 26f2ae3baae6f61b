/*
 * Connects LeyiPublicDmAdapter's row holder to its single text view. inject looks up tv in source
 * as a required view and stores it, and reset nulls it.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiPublicDmAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final LeyiPublicDmAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = (TextView) view;
  }

  public static void reset(LeyiPublicDmAdapter.ViewHolder target) {
    target.mTv = null;
  }
}
