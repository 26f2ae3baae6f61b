/*
 * Wires the hospital list screen's views into the activity's package-visible fields and routes
 * three taps (back, department, date) to its handlers. reset clears the same seven fields so the
 * views can be released.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

public class QuckHospitalListActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent from
   * source, so a layout mismatch surfaces here rather than as a later null.
   */
  public static void inject(Finder finder, final com.quavemex.leyi.activity.QuckHospitalListActivity target, Object source) {
    target.lvHos = (ListView) finder.findRequiredView(source, R.id.lvHos, "field 'lvHos'");
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickBack'");
    target.btnBack = (TextView) view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a double tap triggers the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.selectDep, "field 'selectDep' and method 'clickredep'");
    target.selectDep = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickredep();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'clickTime'");
    target.selectTime = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickTime();
        }
      }
    );
    // Kept as an uncast View to match the field type, since the activity only toggles its
    // visibility.
    target.noDataSearch = finder.findRequiredView(source, R.id.noDataSearch, "field 'noDataSearch'");
    target.tvNoDate = (TextView) finder.findRequiredView(source, R.id.tvNoDate, "field 'tvNoDate'");
    target.header = (FrameLayout) finder.findRequiredView(source, R.id.header, "field 'header'");
  }

  public static void reset(com.quavemex.leyi.activity.QuckHospitalListActivity target) {
    target.lvHos = null;
    target.btnBack = null;
    target.selectDep = null;
    target.selectTime = null;
    target.noDataSearch = null;
    target.tvNoDate = null;
    target.header = null;
  }
}
