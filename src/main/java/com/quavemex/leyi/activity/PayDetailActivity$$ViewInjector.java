/*
 * Binds the views of PayDetailActivity's layout into the activity's fields and wires the back and
 * pay buttons to the activity's clickback and clickpay methods. inject looks each id up in source
 * through the Finder. reset clears the same twelve fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PayDetailActivity$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.PayDetailActivity target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id here must exist in the layout.
    target.mTvMainTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'clickback'");
    target.mBtnBack = (android.widget.TextView) view;
    // The listener captures target, so a tap always reaches the activity that was injected.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.clickback();
      }
    });
    target.mTvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvPatientDrName = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPatientDrName, "field 'mTvPatientDrName'");
    target.mLinContent = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linContent, "field 'mLinContent'");
    target.linPayOnline = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linPayOnline, "field 'linPayOnline'");
    target.linTotalFee = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linTotalFee, "field 'linTotalFee'");
    target.mTvInfo = (android.widget.TextView) finder.findRequiredView(source, R.id.tvInfo, "field 'mTvInfo'");
    target.mTvFee = (android.widget.TextView) finder.findRequiredView(source, R.id.tvFee, "field 'mTvFee'");
    target.tvPayString = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPayString, "field 'tvPayString'");
    // tvPay both fills a field and triggers clickpay, the path into the online payment choices.
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'clickpay'");
    target.tvPay = (android.widget.TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.clickpay();
      }
    });
    target.tvFeeNeedToPay = (android.widget.TextView) finder.findRequiredView(source, R.id.tvFeeNeedToPay, "field 'tvFeeNeedToPay'");
  }

  /**
   * Nulls exactly the fields inject assigned, so the activity stops holding its views; the click
   * listeners stay on the views themselves.
   */
  public static void reset(com.quavemex.leyi.activity.PayDetailActivity target) {
    target.mTvMainTitle = null;
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mTvPatientDrName = null;
    target.mLinContent = null;
    target.linPayOnline = null;
    target.linTotalFee = null;
    target.mTvInfo = null;
    target.mTvFee = null;
    target.tvPayString = null;
    target.tvPay = null;
    target.tvFeeNeedToPay = null;
  }
}
