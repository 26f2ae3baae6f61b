/*
 * Binds HomeFragment's views through a Finder and wires its three click handlers, and reset clears
 * the bound fields. inject must run before the fragment touches grid, tvShowCity, redPointView or
 * ivSearch. Each findRequiredView call gets a description naming the field or method it serves, so
 * a missing id can be reported by name. Every listener is a DebouncingOnClickListener that calls
 * the matching fragment method.
 */
package com.quavemex.leyi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.GridViewWithHeaderAndFooter;

public class HomeFragment$$ViewInjector {
  public static void inject(Finder finder, final HomeFragment target, Object source) {
    target.grid = (GridViewWithHeaderAndFooter) finder.findRequiredView(source, R.id.grid, "field 'grid'");
    View view;
    view = finder.findRequiredView(source, R.id.tvCityShow, "field 'tvShowCity' and method 'clickChooseCity'");
    target.tvShowCity = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickChooseCity();
        }
      });
    target.redPointView = finder.findRequiredView(source, R.id.redPointView, "field 'redPointView'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'clickSearch'");
    target.ivSearch = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSearch();
        }
      });
    // layoutMessage is looked up only to attach clickMsg, so no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.layoutMessage, "method 'clickMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickMsg();
        }
      });
  }

  /**
   * Nulls exactly the four fields inject assigned. The layoutMessage view was never stored, so
   * nothing for it is cleared.
   */
  public static void reset(HomeFragment target) {
    target.grid = null;
    target.tvShowCity = null;
    target.redPointView = null;
    target.ivSearch = null;
  }
}
