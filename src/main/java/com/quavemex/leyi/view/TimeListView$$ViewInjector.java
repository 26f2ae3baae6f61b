/*
 * Binds the ticket list and the no-data panel of a TimeListView by id, failing with the field name
 * if either is missing; the panel is kept as a plain View. reset nulls both fields.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class TimeListView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.view.TimeListView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvRec, "field 'lv'");
    target.lv = (ListView) view;
    view = finder.findRequiredView(source, R.id.noDataSearch, "field 'noDataSearch'");
    target.noDataSearch = view;
  }

  public static void reset(com.quavemex.leyi.view.TimeListView target) {
    target.lv = null;
    target.noDataSearch = null;
  }
}
