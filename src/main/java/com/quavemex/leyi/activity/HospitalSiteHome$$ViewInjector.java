/*
 * Binds the grid and title of HospitalSiteHome by id and sends back-button clicks to clickBack;
 * reset clears the two fields it set.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import com.quavemex.kszyy.R;

public class HospitalSiteHome$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.quavemex.leyi.activity.HospitalSiteHome target, Object source) {
    target.gridHosDetail = (com.quavemex.leyi.view.GridViewWithHeaderAndFooter) finder.findRequiredView(source, R.id.gridHosDetail, "field 'gridHosDetail'");
    target.tvMainTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
    View view;
    // The back button is found only to attach the listener and is not stored.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'clickBack'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }
  public static void reset(com.quavemex.leyi.activity.HospitalSiteHome target) {
    target.gridHosDetail = null;
    target.tvMainTitle = null;
  }
}
