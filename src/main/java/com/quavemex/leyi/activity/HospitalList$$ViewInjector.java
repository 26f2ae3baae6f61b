/*
 * Binds the HospitalList views by resource id through the Finder and makes clicks on the city
 * switch and back button call the activity's changeCity and clickBack; reset nulls the three view
 * fields again.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import com.quavemex.kszyy.R;

public class HospitalList$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.quavemex.leyi.activity.HospitalList target, Object source) {
    target.lvHos = (android.widget.ListView) finder.findRequiredView(source, R.id.lvHos, "field 'lvHos'");
    View view;
    // One lookup serves both the tvSwitchCity field and its click listener, which forwards to
    // changeCity.
    view = finder.findRequiredView(source, R.id.tvSwitchCity, "field 'tvSwitchCity' and method 'changeCity'");
    target.tvSwitchCity = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.changeCity();
        }
      });
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    // btnBack is looked up only to attach the listener; no field keeps it, which is why reset does
    // not clear it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'clickBack'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }
  public static void reset(com.quavemex.leyi.activity.HospitalList target) {
    target.lvHos = null;
    target.tvSwitchCity = null;
    target.tvTitle = null;
  }
}
