/*
 * Binds QueueList's own views after the base search-menu injector has bound the inherited ones,
 * and routes the back tap to clickback. reset unwinds in the same order, base first.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseSeachMenuActivity$$ViewInjector;

public class QueueList$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.QueueList target, Object source) {
    BaseSeachMenuActivity$$ViewInjector.inject(finder, target, source);
    // The field lv is bound to the lvRec id, so the name in the failure message differs from the
    // id.
    target.lv = (ListView) finder.findRequiredView(source, R.id.lvRec, "field 'lv'");
    target.nodate = finder.findRequiredView(source, R.id.nodate, "field 'nodate'");
    target.queue_left_line = finder.findRequiredView(source, R.id.queue_left_line, "field 'queue_left_line'");
    // btnBack gets only a click handler and no field, so reset has nothing to clear for it.
    finder.findRequiredView(source, R.id.btnBack, "method 'clickback'")
          .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickback();
        }
      }
    );
  }

  public static void reset(com.quavemex.leyi.activity.QueueList target) {
    BaseSeachMenuActivity$$ViewInjector.reset(target);
    target.lv = null;
    target.nodate = null;
    target.queue_left_line = null;
  }
}
