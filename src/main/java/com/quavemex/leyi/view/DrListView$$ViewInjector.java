/*
 * Binds the five view fields of a DrListView to views looked up by id in the given source, casting
 * each to its field type. The reset method sets each field back to null.
 */
package com.quavemex.leyi.view;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;

public class DrListView$$ViewInjector {
  public static void inject(Finder finder, final DrListView target, Object source) {
    // findRequiredView gets a description naming the field, which ButterKnife puts in the error it
    // throws when the id is missing. The nodata field is a plain View, so it needs no cast.
    target.lv = (PullToRefreshListView) finder.findRequiredView(source, R.id.lvRec, "field 'lv'");
    target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.mLinNodata = (LinearLayout) finder.findRequiredView(source, R.id.linNodata, "field 'mLinNodata'");
    target.mTvLoading = (TextView) finder.findRequiredView(source, R.id.tvLoading, "field 'mTvLoading'");
    target.lvRecHos = (ListView) finder.findRequiredView(source, R.id.lvRecHos, "field 'lvRecHos'");
  }

  public static void reset(DrListView target) {
    target.lv = null;
    target.nodata = null;
    target.mLinNodata = null;
    target.mTvLoading = null;
    target.lvRecHos = null;
  }
}
