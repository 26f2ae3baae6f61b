/*
 * Binds the title, back button, content container and swipe-refresh layout of an MsHomeActivity to
 * its fields, and makes the back button call clickback. reset nulls those four fields.
 * findRequiredView is given a text naming the field or method that needs each view.
 */
package com.quavemex.leyi.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MsHomeActivity$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.MsHomeActivity target, Object source) {
    target.mTvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    View view;
    // A single lookup of btnBack serves both the mBtnBack field and the clickback listener. The
    // cast assumes the view is a TextView.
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
    target.mContent = (LinearLayout) finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.putorefresh = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.putorefresh, "field 'putorefresh'");
  }

  /**
   * Clears the references set by inject. The listener on btnBack is not removed.
   */
  public static void reset(com.quavemex.leyi.activity.MsHomeActivity target) {
    target.mTvMainTitle = null;
    target.mBtnBack = null;
    target.mContent = null;
    target.putorefresh = null;
  }
}
