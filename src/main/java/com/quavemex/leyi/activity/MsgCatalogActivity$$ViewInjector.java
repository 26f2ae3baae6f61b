/*
 * Binds the five message-category rows and the swipe-refresh layout of a MsgCatalogActivity to its
 * fields, and makes the back button call clickback. reset nulls the six fields. findRequiredView
 * receives text naming the field or method that needs each view.
 */
package com.quavemex.leyi.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MsgCatalogActivity$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.MsgCatalogActivity target, Object source) {
    target.reg = finder.findRequiredView(source, R.id.reg, "field 'reg'");
    target.queue = finder.findRequiredView(source, R.id.queue, "field 'queue'");
    target.account = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.assay = finder.findRequiredView(source, R.id.assay, "field 'assay'");
    target.system = finder.findRequiredView(source, R.id.system, "field 'system'");
    target.putorefresh = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.putorefresh, "field 'putorefresh'");
    View view;
    // btnBack is looked up only to attach the clickback listener. No field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickback();
        }
      });
  }

  /**
   * Clears the row and refresh-layout references. The back button's listener stays attached.
   */
  public static void reset(com.quavemex.leyi.activity.MsgCatalogActivity target) {
    target.reg = null;
    target.queue = null;
    target.account = null;
    target.assay = null;
    target.system = null;
    target.putorefresh = null;
  }
}
