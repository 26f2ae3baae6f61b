/*
 * Binds the patient list view and the back button onto a PatientList, and reset clears the single
 * stored field.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

// Generated code from Butter Knife. Do not modify!
public class PatientList$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.PatientList target, Object source) {
    View view;
    // The lvRec id is stored in the field lv, and the description string uses the field name.
    view = finder.findRequiredView(source, R.id.lvRec, "field 'lv'");
    target.lv = (ListView) view;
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

  public static void reset(com.quavemex.leyi.activity.PatientList target) {
    target.lv = null;
  }
}
