/*
 * Binds the thirteen view fields of HospAdapter.ViewHolder by id: inject looks each up in the
 * source through the Finder and casts it to the field's type, leaving line and layoutHosp as plain
 * views, and reset sets all thirteen back to null.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

// ButterKnife finds this class through the holder's class name.
public class HospAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final HospAdapter.ViewHolder target, Object source) {
    View view;
    // Every id looked up here must be present in the row layout, since findRequiredView fails with
    // the quoted field description otherwise.
    view = finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
    target.tvLetter = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDist, "field 'tvDist'");
    target.tvDist = (TextView) view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.layoutHosp, "field 'layoutHosp'");
    target.layoutHosp = view;
    view = finder.findRequiredView(source, R.id.ivIsopen, "field 'ivIsopen'");
    target.ivIsopen = (ImageView) view;
    // The ivReg, ivQueue, ivPay and ivAssay ids are cast to TextView, so those views must be text
    // views in the layout.
    view = finder.findRequiredView(source, R.id.ivReg, "field 'ivReg'");
    target.ivReg = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivQueue, "field 'ivQueue'");
    target.ivQueue = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivPay, "field 'ivPay'");
    target.ivPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivAssay, "field 'ivAssay'");
    target.ivAssay = (TextView) view;
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  public static void reset(HospAdapter.ViewHolder target) {
    target.tvLetter = null;
    target.iv = null;
    target.tvLevel = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDist = null;
    target.line = null;
    target.layoutHosp = null;
    target.ivIsopen = null;
    target.ivReg = null;
    target.ivQueue = null;
    target.ivPay = null;
    target.ivAssay = null;
  }
}
