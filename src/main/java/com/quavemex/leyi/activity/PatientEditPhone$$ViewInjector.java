/*
 * Binds the phone-change screen's two input rows, its current-number label and its back and
 * confirm buttons onto a PatientEditPhone. inject stores three fields and wires two click
 * listeners, and reset clears only those fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

// Generated code from Butter Knife. Do not modify!
public class PatientEditPhone$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.activity.PatientEditPhone target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneview, "field 'phoneview'");
    target.phoneview = view;
    view = finder.findRequiredView(source, R.id.vcodeview, "field 'vcodeview'");
    target.vcodeview = view;
    view = finder.findRequiredView(source, R.id.tvCurrphoneNum, "field 'tvCurrentPhoneNum'");
    target.tvCurrentPhoneNum = (TextView) view;
    // The back button is looked up only to attach onBack and is kept in no field.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    // The confirm button likewise only forwards to onConfirm, which does the validation.
    view = finder.findRequiredView(source, R.id.tvCfmButton, "method 'onConfirm'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onConfirm();
        }
      });
  }

  /**
   * The listeners attached in inject remain on the views; only the stored references are cleared.
   */
  public static void reset(com.quavemex.leyi.activity.PatientEditPhone target) {
    target.phoneview = null;
    target.vcodeview = null;
    target.tvCurrentPhoneNum = null;
  }
}
