/*
 * Finds the HospListView list and its no-result view by resource id and assigns them to its
 * fields. A lookup fails, naming the field, if its view is absent; reset sets both fields back to
 * null.
 */
package com.quavemex.leyi.view;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class HospListView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.view.HospListView target, Object source) {
    target.mLv = (android.widget.ListView) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.noDataSearch = finder.findRequiredView(source, R.id.noDataSearch, "field 'noDataSearch'");
  }

  public static void reset(com.quavemex.leyi.view.HospListView target) {
    target.mLv = null;
    target.noDataSearch = null;
  }
}
