/*
 * Binds HomeGridView's grid, city label, red point and search icon. It also routes clicks on the
 * city label, search icon and message layout to clickChooseCity, clickSearch and clickmsg. The
 * message layout is looked up only for its listener and is not stored, so reset clears just the
 * four fields.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class HomeGridView$$ViewInjector {
  public static void inject(Finder finder, final HomeGridView target, Object source) {
    target.grid = (GridViewWithHeaderAndFooter) finder.findRequiredView(source, R.id.grid, "field 'grid'");
    // This one local is reused for each lookup that also gets a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.tvCityShow, "field 'tvShowCity' and method 'clickChooseCity'");
    target.tvShowCity = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickChooseCity();
        }
      });
    target.redPointView = finder.findRequiredView(source, R.id.redPointView, "field 'redPointView'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'clickSearch'");
    target.ivSearch = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSearch();
        }
      });
    // No field holds this view, and only its click listener is set.
    view = finder.findRequiredView(source, R.id.layoutMessage, "method 'clickmsg'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickmsg();
        }
      });
  }

  /**
   * Only the fields are nulled. The click listeners stay attached to their views.
   */
  public static void reset(HomeGridView target) {
    target.grid = null;
    target.tvShowCity = null;
    target.redPointView = null;
    target.ivSearch = null;
  }
}
