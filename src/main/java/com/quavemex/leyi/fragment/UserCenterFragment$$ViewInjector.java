/*
 * Looks up UserCenterFragment's views by id, stores them in its fields, and sends taps on four
 * views to its methods. reset drops the stored view references.
 */
package com.quavemex.leyi.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

/**
 * Binds UserCenterFragment's injected fields and click methods. Every id is required.
 */
public class UserCenterFragment$$ViewInjector {
  /**
   * source is what the finder searches for the ids; target receives the views and handles the
   * clicks.
   */
  public static void inject(Finder finder, final UserCenterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = (TextView) view;
    // This view is both stored in a field and given a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.layoutPatient, "field 'layoutPatient' and method 'openPatientList'");
    target.layoutPatient = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one tap opens one
    // screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openPatientList();
        }
      });
    // The id is settings but the field is layoutSettings, so renaming either side means editing
    // this line.
    view = finder.findRequiredView(source, R.id.settings, "field 'layoutSettings' and method 'openSettings'");
    target.layoutSettings = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openSettings();
        }
      });
    view = finder.findRequiredView(source, R.id.layoutFocusDoc, "field 'layoutFocusDoc' and method 'openFollowingDoctorList'");
    target.layoutFocusDoc = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openFollowingDoctorList();
        }
      });
    view = finder.findRequiredView(source, R.id.relUserTop, "field 'relUserTop'");
    target.relUserTop = view;
    // The id ivHeads goes into the field ivHead.
    view = finder.findRequiredView(source, R.id.ivHeads, "field 'ivHead'");
    target.ivHead = (CircleImageView) view;
    // userAear gets only a click handler and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.userAear, "method 'onLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLoginClick();
        }
      });
  }

  /**
   * reset nulls every field that inject set. The click listeners stay on the views and still hold
   * the fragment.
   */
  public static void reset(UserCenterFragment target) {
    target.tvPhoneNum = null;
    target.layoutPatient = null;
    target.layoutSettings = null;
    target.layoutFocusDoc = null;
    target.relUserTop = null;
    target.ivHead = null;
  }
}
