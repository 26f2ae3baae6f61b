/*
 * Sets Feedback's text input field and makes the submit and back buttons call clicksubmit and
 * clickback through debounced listeners; reset clears the input field.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

/**
 * Binds Feedback's injected field and click methods. Every id is required.
 */
public class Feedback$$ViewInjector {
  public static void inject(Finder finder, final Feedback target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = (EditText) view;
    // submit and btnBack are looked up only to attach listeners, which is why reset clears just
    // one field.
    view = finder.findRequiredView(source, R.id.submit, "method 'clicksubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clicksubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickback();
        }
      });
  }

  public static void reset(Feedback target) {
    target.et = null;
  }
}
