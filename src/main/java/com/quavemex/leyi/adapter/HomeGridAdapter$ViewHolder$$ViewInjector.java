/*
 * Binds and unbinds the five view fields of HomeGridAdapter.ViewHolder: inject looks each id up in
 * the source through the Finder and casts it to the field's type, and reset sets the same fields
 * back to null.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

// ButterKnife finds this class through the holder's class name.
public class HomeGridAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final HomeGridAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent from the
    // source, so every id here must exist in the grid item layout.
    view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
    target.ivNew = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
    target.linearlayout = view;
    view = finder.findRequiredView(source, R.id.tvMsgNum, "field 'tvMsgNum'");
    target.tvMsgNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.upcomingOpening, "field 'upcomingOpening'");
    target.upcomingOpening = (TextView) view;
  }

  public static void reset(HomeGridAdapter.ViewHolder target) {
    target.ivNew = null;
    target.tvNew = null;
    target.linearlayout = null;
    target.tvMsgNum = null;
    target.upcomingOpening = null;
  }
}
