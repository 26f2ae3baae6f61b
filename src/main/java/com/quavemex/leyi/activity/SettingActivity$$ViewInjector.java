/*
 * Binds SettingActivity's views from the source in a fixed sequence. Each lookup assigns a cast
 * field, attaches a debounced listener, or does both. reset clears only the fields. A missing id
 * makes findRequiredView fail with the quoted description.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

/**
 * Binds SettingActivity's injected fields and click methods. Every id is required; the exit row
 * is bound as a field under R.id.exit and its click under R.id.tvExit.
 */
public class SettingActivity$$ViewInjector {
  public static void inject(Finder finder, final SettingActivity target, Object source) {
    View view;
    // The view with id tvMainTitle goes into the field mTvMainTitle, so the field and id names
    // differ here.
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = (TextView) view;
    // update, score and about each serve as both a field and a click target.
    view = finder.findRequiredView(source, R.id.update, "field 'mUpdate' and method 'onUpdateClick'");
    target.mUpdate = (TextView) view;
    // A debounced listener passes a click on only when no other debounced click is being handled,
    // so fast repeated taps on any of these views give one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUpdateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.score, "field 'mScore' and method 'onScoreClick'");
    target.mScore = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onScoreClick();
        }
      });
    view = finder.findRequiredView(source, R.id.about, "field 'mAbout' and method 'onAboutClick'");
    target.mAbout = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAboutClick();
        }
      });
    // R.id.exit is stored as a plain View with no cast, so any view type works for it in the
    // layout.
    view = finder.findRequiredView(source, R.id.exit, "field 'mTvExit'");
    target.mTvExit = view;
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = (TextView) view;
    // splash is a field and opens the walkthrough; splash_line, bound next, is kept only as an
    // uncast View with no listener.
    view = finder.findRequiredView(source, R.id.splash, "field 'splash' and method 'openWalkthrough'");
    target.splash = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openWalkthrough();
        }
      });
    view = finder.findRequiredView(source, R.id.splash_line, "field 'splash_line'");
    target.splash_line = view;
    // In the QR group, ivqr and qrLl each send clicks to their own method, while maxQrImg gets no
    // listener.
    view = finder.findRequiredView(source, R.id.ivqr, "field 'ivqr' and method 'onQrClick'");
    target.ivqr = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onQrClick();
        }
      });
    view = finder.findRequiredView(source, R.id.maxQrImg, "field 'maxQrImg'");
    target.maxQrImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.qrLl, "field 'qrLl' and method 'onQrLayoutClick'");
    target.qrLl = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onQrLayoutClick();
        }
      });
    // The last four ids, back, tvExit, phone and feedback, are found only for their listeners,
    // which is why reset leaves them alone.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvExit, "method 'onExitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onExitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.phone, "method 'onPhoneClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPhoneClick();
        }
      });
    view = finder.findRequiredView(source, R.id.feedback, "method 'onFeedbackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFeedbackClick();
        }
      });
  }

  /**
   * Clears twelve fields, one for each field assigned in inject; the listeners stay on the views.
   */
  public static void reset(SettingActivity target) {
    target.mTvMainTitle = null;
    target.mUpdate = null;
    target.mScore = null;
    target.mAbout = null;
    target.mTvExit = null;
    target.ivLogo = null;
    target.tvVersion = null;
    target.splash = null;
    target.splash_line = null;
    target.ivqr = null;
    target.maxQrImg = null;
    target.qrLl = null;
  }
}
