/*
 * Binds the RegisterDetail screen's views to its fields and routes clicks to its methods, and can
 * later undo the field binding. inject looks up each id in source through the Finder and casts the
 * view where the field's type is narrower than View. For the five clickable views it attaches a
 * DebouncingOnClickListener that calls the matching method on target. reset sets the eleven bound
 * fields back to null.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

public class RegisterDetail$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description if an id is absent from source, so every id
   * here must exist in the layout. The single local view is reused for each lookup, so each
   * listener is set right after its own lookup and before view is reassigned.
   */
  public static void inject(Finder finder, final RegisterDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTel, "field 'tvTel' and method 'showCallDialog'");
    target.tvTel = (TextView) view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // showCallDialog only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showCallDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.layoutPay, "field 'layoutPay' and method 'showPayWayDialog'");
    target.layoutPay = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showPayWayDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.layoutPatient, "field 'layoutPatient' and method 'selectPatient'");
    target.layoutPatient = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectPatient();
        }
      });
    // These rows are bound to fields only; RegisterDetail fills them with text but attaches no
    // handler.
    view = finder.findRequiredView(source, R.id.layoutTime, "field 'layoutTime'");
    target.layoutTime = view;
    view = finder.findRequiredView(source, R.id.layoutHosp, "field 'layoutHosp'");
    target.layoutHosp = view;
    view = finder.findRequiredView(source, R.id.layoutKeshi, "field 'layoutKeshi'");
    target.layoutKeshi = view;
    view = finder.findRequiredView(source, R.id.layoutDr, "field 'layoutDr'");
    target.layoutDr = view;
    view = finder.findRequiredView(source, R.id.layoutFee, "field 'layoutFee'");
    target.layoutFee = view;
    view = finder.findRequiredView(source, R.id.btnRight, "field 'btnRight'");
    target.btnRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.reg_icon, "field 'regIcon'");
    target.regIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.Linebottom, "field 'Linebottom' and method 'onConfirm'");
    target.Linebottom = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onConfirm();
        }
      });
    // btnBack gets a click handler but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views
   * themselves.
   */
  public static void reset(RegisterDetail target) {
    target.tvTel = null;
    target.layoutPay = null;
    target.layoutPatient = null;
    target.layoutTime = null;
    target.layoutHosp = null;
    target.layoutKeshi = null;
    target.layoutDr = null;
    target.layoutFee = null;
    target.btnRight = null;
    target.regIcon = null;
    target.Linebottom = null;
  }
}
