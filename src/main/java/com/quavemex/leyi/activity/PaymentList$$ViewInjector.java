/*
 * Binds PaymentList's title, buttons, list and fee views into its fields. A tap on back calls
 * clickback, and a tap on the pay view calls clickcfm. reset clears the five fields inject
 * assigned.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PaymentList$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.PaymentList target, Object source) {
    // findRequiredView fails with an error quoting the field when the id is missing, so all of
    // these ids must be in the layout.
    target.tvMainTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickback'");
    target.btnBack = (android.widget.TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.clickback();
      }
    });
    target.btnRight = (android.widget.TextView) finder.findRequiredView(source, R.id.btnRight, "field 'btnRight'");
    target.lv = (android.widget.ListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.tvPayFee = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPayFee, "field 'tvPayFee'");
    // The pay view gets only a click handler and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pay, "method 'clickcfm'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.clickcfm();
      }
    });
  }

  public static void reset(com.quavemex.leyi.activity.PaymentList target) {
    target.tvMainTitle = null;
    target.btnBack = null;
    target.btnRight = null;
    target.lv = null;
    target.tvPayFee = null;
  }
}
