/*
 * Finds MyHomeFollowView's follow list, login prompt and no-data view by id and stores them. It
 * also gives the login prompt a click listener that calls the target's clicklogin. Every lookup
 * fails, naming its field, if the view is missing. reset nulls the three fields but leaves the
 * listener on the view.
 */
package com.quavemex.leyi.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MyHomeFollowView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.view.MyHomeFollowView target, Object source) {
    target.mLvFollow = (android.widget.ListView) finder.findRequiredView(source, R.id.lvFollow, "field 'mLvFollow'");
    View view;
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'clicklogin'");
    target.mTvLogin = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.clicklogin();
        }
      });
    target.tvNoDate = finder.findRequiredView(source, R.id.tvNoDate, "field 'tvNoDate'");
  }

  public static void reset(com.quavemex.leyi.view.MyHomeFollowView target) {
    target.mLvFollow = null;
    target.mTvLogin = null;
    target.tvNoDate = null;
  }
}
