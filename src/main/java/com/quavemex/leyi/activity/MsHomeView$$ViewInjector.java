/*
 * Binds the back button, title bar, content container and swipe-refresh layout of an MsHomeView to
 * its fields. reset nulls the same four. No click handlers are attached here.
 */
package com.quavemex.leyi.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MsHomeView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.MsHomeView target, Object source) {
    target.mBtnBack = (TextView) finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mContent = (LinearLayout) finder.findRequiredView(source, R.id.content, "field 'mContent'");
    // relTitle is kept as a plain View, so no cast is applied.
    target.relTitle = finder.findRequiredView(source, R.id.relTitle, "field 'relTitle'");
    target.putorefresh = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.putorefresh, "field 'putorefresh'");
  }

  public static void reset(com.quavemex.leyi.activity.MsHomeView target) {
    target.mBtnBack = null;
    target.mContent = null;
    target.relTitle = null;
    target.putorefresh = null;
  }
}
