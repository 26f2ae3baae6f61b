/*
 * Binds AssayDetail's web container, no-data view and outer layout, and wires the back button to
 * clickback through a debounced listener. reset nulls the three stored fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

public class AssayDetail$$ViewInjector {
  public static void inject(Finder finder, final AssayDetail target, Object source) {
    target.linweb = (LinearLayout) finder.findRequiredView(source, R.id.linweb, "field 'linweb'");
    target.noDataView = finder.findRequiredView(source, R.id.nodata, "field 'noDataView'");
    target.rel = (RelativeLayout) finder.findRequiredView(source, R.id.rel, "field 'rel'");
    View view;
    // btnBack is never stored in a field, only given its listener, so reset has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickback();
        }
      });
  }

  public static void reset(AssayDetail target) {
    target.linweb = null;
    target.noDataView = null;
    target.rel = null;
  }
}
