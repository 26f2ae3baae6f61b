/*
 * Binds a SplashItemView. The image and container views are looked up by id, failing with the
 * field name if absent, and taps on the container call onSplashClick through a debouncing listener
 * that drops rapid repeat taps. reset nulls both fields but does not remove the click listener.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

public class SplashItemView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.view.SplashItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel, "field 'mRel' and method 'onSplashClick'");
    target.mRel = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSplashClick(
          );
        }
      });
  }

  public static void reset(com.quavemex.leyi.view.SplashItemView target) {
    target.mIv = null;
    target.mRel = null;
  }
}
