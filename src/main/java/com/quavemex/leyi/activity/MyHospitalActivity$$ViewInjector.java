/*
 * Wires MyHospitalActivity to its layout. inject looks up the list view and two buttons in source
 * through the finder, stores the list, and routes each button's clicks to the matching activity
 * method. reset later nulls the stored list, but the listeners stay attached to their views
 * because only the field is cleared.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.PinnedSectionListView;

public class MyHospitalActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MyHospitalActivity target, Object source)
  {
    target.listView = ((PinnedSectionListView)finder.findRequiredView(source, R.id.lvMyHospital, "field 'listView'"));
    View localView = finder.findRequiredView(source, R.id.clickrefresh, "method 'clickAddHospital'");
    localView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.clickAddHospital();
      }
    });
    localView = finder.findRequiredView(source, R.id.btnBack, "method 'clickBack'");
    localView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.clickBack();
      }
    });
  }
  
  public static void reset(MyHospitalActivity target)
  {
    target.listView = null;
  }
}
