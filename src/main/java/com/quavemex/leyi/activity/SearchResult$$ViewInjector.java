/*
 * Binds the search screen's views into the fields of SearchResult and wires its cancel button to
 * clickCancel; reset clears those fields again.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.ClearEditText;

public class SearchResult$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, whose last argument names the field or method in the
   * failure message if source lacks that id; the anonymous listener captures the final target, so
   * a tap calls clickCancel on the activity bound here.
   */
  public static void inject(Finder finder, final com.quavemex.leyi.activity.SearchResult target, Object source) {
    target.etSearch = (ClearEditText) finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.lvSearch = (ListView) finder.findRequiredView(source, R.id.lvSearch, "field 'lvSearch'");
    target.lvHist = (ListView) finder.findRequiredView(source, R.id.lvHist, "field 'lvHist'");
    target.noDataSearch = finder.findRequiredView(source, R.id.noDataSearch, "field 'noDataSearch'");
    View view;
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'clickCancel'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickCancel();
        }
      });
  }

  public static void reset(com.quavemex.leyi.activity.SearchResult target) {
    target.etSearch = null;
    target.lvSearch = null;
    target.lvHist = null;
    target.noDataSearch = null;
  }
}
