/*
 * Binds the patient detail screen's views and click handlers onto a PatientDetail and clears those
 * references again. inject looks up each id with findRequiredView, casts it to the field's type
 * and stores it, then attaches click listeners that forward to the target's methods. reset nulls
 * the eight fields that inject assigns. Each description string names the field or method, so the
 * finder's error for a missing required view says which binding failed.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.BottomButton;

// Generated code from Butter Knife. Do not modify!
public class PatientDetail$$ViewInjector {
  /**
   * target is final so the anonymous listeners can keep calling its methods after inject returns;
   * the single view variable is reused for every lookup.
   */
  public static void inject(Finder finder, final com.quavemex.leyi.activity.PatientDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
    target.tvMainTitle = (TextView) view;
    // This one view is both stored in a field and given a listener, so one lookup serves the field
    // and onAddPatient.
    view = finder.findRequiredView(source, R.id.itemInfo, "field 'itemInfo' and method 'onAddPatient'");
    target.itemInfo = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onAddPatient();
        }
      });
    view = finder.findRequiredView(source, R.id.lvHosList, "field 'lvHos'");
    target.lvHos = (ListView) view;
    view = finder.findRequiredView(source, R.id.bindHospitall, "field 'bottomButton' and method 'onBindHospital'");
    target.bottomButton = (BottomButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBindHospital();
        }
      });
    view = finder.findRequiredView(source, R.id.lvTimeLine, "field 'lvTimeLine'");
    target.lvTimeLine = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = view;
    view = finder.findRequiredView(source, R.id.hosp_left_line, "field 'hosp_left_line'");
    target.hosp_left_line = view;
    view = finder.findRequiredView(source, R.id.timeLineArea, "field 'timeLineArea'");
    target.timeLineArea = (RelativeLayout) view;
    // The back button only gets a listener and no field, which is why reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
  }

  /**
   * Only the field references are dropped; the click listeners set in inject stay on the views.
   */
  public static void reset(com.quavemex.leyi.activity.PatientDetail target) {
    target.tvMainTitle = null;
    target.itemInfo = null;
    target.lvHos = null;
    target.bottomButton = null;
    target.lvTimeLine = null;
    target.nodata = null;
    target.hosp_left_line = null;
    target.timeLineArea = null;
  }
}
