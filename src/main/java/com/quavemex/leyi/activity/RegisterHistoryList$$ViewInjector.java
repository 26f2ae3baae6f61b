/*
 * Binds a RegisterHistoryList's views and back-button click from a view source, and later clears
 * those references. Both inject and reset call the superclass injector first, so inherited fields
 * are handled before this screen's own four fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseSeachMenuActivity$$ViewInjector;

public class RegisterHistoryList$$ViewInjector {
  public static void inject(Finder finder, final RegisterHistoryList target, Object source) {
    BaseSeachMenuActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView is given a description naming the target field or method, so a missing id
    // can be reported against that member.
    target.listView = (PullToRefreshListView) finder.findRequiredView(source, R.id.lvRec, "field 'listView'");
    target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.mTvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mLeftLine = finder.findRequiredView(source, R.id.left_line, "field 'mLeftLine'");
    // The back button is not kept in a field; only its listener holds the final target, and a tap
    // calls onBackClick on that activity.
    finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'").setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View p0) {
            target.onBackClick();
          }
        });
  }

  public static void reset(RegisterHistoryList target) {
    BaseSeachMenuActivity$$ViewInjector.reset(target);
    target.listView = null;
    target.nodata = null;
    target.mTvMainTitle = null;
    target.mLeftLine = null;
  }
}
