/*
 * Binds HospitalLog's title, back button, pull-to-refresh list, empty view and left line by id,
 * and makes back-button clicks call clickback; reset nulls every field it set.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import com.quavemex.kszyy.R;

public class HospitalLog$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.quavemex.leyi.activity.HospitalLog target, Object source) {
    target.tvMainTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
    View view;
    // One lookup both fills the btnBack field and gets the listener that calls clickback.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickback'");
    target.btnBack = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickback();
        }
      });
    target.lv = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    // nodata and hosp_left_line are kept as plain View, so no cast is made for them.
    target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.hosp_left_line = finder.findRequiredView(source, R.id.hosp_left_line, "field 'hosp_left_line'");
  }
  public static void reset(com.quavemex.leyi.activity.HospitalLog target) {
    target.tvMainTitle = null;
    target.btnBack = null;
    target.lv = null;
    target.nodata = null;
    target.hosp_left_line = null;
  }
}
