/*
 * Sets SearchHospAdapter.ViewHolder.tv from the row view with id tv in inject, throwing through
 * findRequiredView if it is absent, and clears it in reset.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class SearchHospAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchHospAdapter.ViewHolder target, Object source) {
    target.tv = (TextView) finder.findRequiredView(source, R.id.tv, "field 'tv'");
  }

  public static void reset(SearchHospAdapter.ViewHolder target) {
    target.tv = null;
  }
}
