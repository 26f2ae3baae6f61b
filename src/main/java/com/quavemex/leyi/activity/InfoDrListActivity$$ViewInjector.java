/*
 * Binds the views of an InfoDrListActivity's layout to its fields and wires the back button to the
 * activity's clickback method. reset clears the same three fields. Each lookup goes through
 * findRequiredView, whose text argument names the field or method that needed the view.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;

public class InfoDrListActivity$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.InfoDrListActivity target, Object source) {
    target.mTvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    View view;
    // One lookup of btnBack fills mBtnBack and also gets a click listener that calls clickback.
    // The cast assumes the view is a TextView.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'clickback'");
    target.mBtnBack = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickback();
        }
      });
    target.mLv = (PullToRefreshListView) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
  }

  /**
   * Nulls every field that inject set. The click listener on btnBack is left in place.
   */
  public static void reset(com.quavemex.leyi.activity.InfoDrListActivity target) {
    target.mTvMainTitle = null;
    target.mBtnBack = null;
    target.mLv = null;
  }
}
