/*
 * Assigns DoctorList's pager, time label, title and horizontal RecyclerView from the source. It
 * wires the back and calendar buttons to debounced calls of clickback and clickcal. A missing id
 * makes findRequiredView fail with the quoted description.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

/**
 * Binds DoctorList's injected fields and click methods. Every id is required.
 */
public class DoctorList$$ViewInjector {
  public static void inject(Finder finder, final DoctorList target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
    target.tvMainTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.hlv, "field 'hlv'");
    target.hlv = (RecyclerView) view;
    // The two buttons are found only for their listeners; no field holds them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickback();
        }
      });
    view = finder.findRequiredView(source, R.id.btnRight, "method 'clickcal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickcal();
        }
      });
  }

  /**
   * Clears the four fields; the buttons were never stored, so there is nothing to clear for them.
   */
  public static void reset(DoctorList target) {
    target.pager = null;
    target.tvTime = null;
    target.tvMainTitle = null;
    target.hlv = null;
  }
}
