package com.quavemex.leyi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

/**
 * Binds the patient menu and the foot tips of BaseSeachMenuActivity. The subclass injectors call
 * it first, so these fields are set before theirs.
 */
public class BaseSeachMenuActivity$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.BaseSeachMenuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPatientMenu, "field 'tvPatientMenu' and method 'showPatientMenu'");
    target.tvPatientMenu = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showPatientMenu();
        }
      });
    view = finder.findRequiredView(source, R.id.tvFootTips, "field 'tvFootTips'");
    target.tvFootTips = (TextView) view;
  }

  public static void reset(com.quavemex.leyi.BaseSeachMenuActivity target) {
    target.tvPatientMenu = null;
    target.tvFootTips = null;
  }
}
