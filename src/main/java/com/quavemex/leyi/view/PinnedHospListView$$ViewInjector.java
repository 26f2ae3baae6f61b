/*
 * Finds PinnedHospListView's list view by id and stores it in mLv, failing if it is missing; reset
 * sets mLv back to null.
 */
package com.quavemex.leyi.view;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PinnedHospListView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.view.PinnedHospListView target, Object source) {
    target.mLv = (android.widget.ListView) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
  }

  public static void reset(com.quavemex.leyi.view.PinnedHospListView target) {
    target.mLv = null;
  }
}
