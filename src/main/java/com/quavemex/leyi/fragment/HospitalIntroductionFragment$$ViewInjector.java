/*
 * Assigns the four views HospitalIntroductionFragment uses through a Finder, casting each to its
 * field type, and reset nulls the same four fields. No click listeners are attached here.
 */
package com.quavemex.leyi.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class HospitalIntroductionFragment$$ViewInjector {
  public static void inject(Finder finder, HospitalIntroductionFragment target, Object source) {
    target.mBtnBack = (TextView) finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mContent = (LinearLayout) finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.putorefresh = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.putorefresh, "field 'putorefresh'");
    target.header = (RelativeLayout) finder.findRequiredView(source, R.id.header, "field 'header'");
  }

  public static void reset(HospitalIntroductionFragment target) {
    target.mBtnBack = null;
    target.mContent = null;
    target.putorefresh = null;
    target.header = null;
  }
}
