/*
 * Binds the city picker's eight views into the fields of SelectCity and wires the back button to
 * clickBack; reset sets the same eight fields back to null.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.ClearEditText;

public class SelectCity$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes findRequiredView fail
   * with the quoted field name. The editText field is filled from the etSearchCity id, so the
   * field name and id differ. The click listener captures the final target and calls clickBack on
   * that activity.
   */
  public static void inject(Finder finder, final com.quavemex.leyi.activity.SelectCity target, Object source) {
    target.lvProvince = (ListView) finder.findRequiredView(source, R.id.lvProvince, "field 'lvProvince'");
    target.lvCity = (ListView) finder.findRequiredView(source, R.id.lvCity, "field 'lvCity'");
    target.mLocationTips = (TextView) finder.findRequiredView(source, R.id.mLocationTips, "field 'mLocationTips'");
    target.mLocationCity = (TextView) finder.findRequiredView(source, R.id.mLocationCity, "field 'mLocationCity'");
    target.nodata = (TextView) finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.cityContent = (LinearLayout) finder.findRequiredView(source, R.id.cityContent, "field 'cityContent'");
    target.editText = (ClearEditText) finder.findRequiredView(source, R.id.etSearchCity, "field 'editText'");
    target.mLocationLinear = (LinearLayout) finder.findRequiredView(source, R.id.mLocationLinear, "field 'mLocationLinear'");
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "method 'clickBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * Only field references are dropped here; the listener set on the back button in inject is not
   * removed.
   */
  public static void reset(com.quavemex.leyi.activity.SelectCity target) {
    target.lvProvince = null;
    target.lvCity = null;
    target.mLocationTips = null;
    target.mLocationCity = null;
    target.nodata = null;
    target.cityContent = null;
    target.editText = null;
    target.mLocationLinear = null;
  }
}
