/*
 * Binds the add-patient screen's views into AddPatientInfo's fields and routes their clicks to its
 * handler methods, while reset clears the same fields. inject has to run before the activity
 * touches any of these fields, because findRequiredView fails when an id is missing from the
 * source. The quoted strings name the field and method that failure message reports.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.ClearEditText;

public class AddPatientInfo$$ViewInjector {
  /**
   * Each view is looked up once and cast to its field type. Clickable views also get a
   * DebouncingOnClickListener, so that taps arriving together call the handler once.
   */
  public static void inject(Finder finder, final AddPatientInfo target, Object source) {
    target.mTvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    // view is reused for each row that needs both a field and a listener, so the listener goes on
    // the same object just stored in the field.
    View view;
    // Both R.id.right and R.id.btnBack call clickback, so the skip label and the back button share
    // the activity's back logic.
    view = finder.findRequiredView(source, R.id.right, "field 'mRight' and method 'clickback'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickback();
        }
      });
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDetete' and method 'clickDeletePatient'");
    target.tvDetete = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickDeletePatient();
        }
      });
    target.linearDelete = (LinearLayout) finder.findRequiredView(source, R.id.linearDelete, "field 'linearDelete'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickback'");
    target.btnBack = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickback();
        }
      });
    target.nameview = finder.findRequiredView(source, R.id.nameview, "field 'nameview'");
    view = finder.findRequiredView(source, R.id.phoneview, "field 'phoneview' and method 'clickChange'");
    target.phoneview = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickChange();
        }
      });
    target.idcodeview = finder.findRequiredView(source, R.id.idcodeview, "field 'idcodeview'");
    target.idCardView = finder.findRequiredView(source, R.id.idCardView, "field 'idCardView'");
    target.tvAddPatientNotice = finder.findRequiredView(source, R.id.tvAddPatientNotice, "field 'tvAddPatientNotice'");
    // The field linearCheckCode is bound from R.id.tvCodeLinear, so here the field name and the
    // layout id differ.
    target.linearCheckCode = (LinearLayout) finder.findRequiredView(source, R.id.tvCodeLinear, "field 'linearCheckCode'");
    target.etRightVCode = (ClearEditText) finder.findRequiredView(source, R.id.etRightVCode, "field 'etRightVCode'");
    view = finder.findRequiredView(source, R.id.tvSendVCode, "field 'tvSendVCode' and method 'sendCode'");
    target.tvSendVCode = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendCode();
        }
      });
    target.tvLeftCode = (TextView) finder.findRequiredView(source, R.id.tvLeftCode, "field 'tvLeftCode'");
    // R.id.completeAdd feeds tvComplete and clickcomplete, while R.id.complete feeds tvReset and
    // clickReset, so take care not to swap the two ids.
    view = finder.findRequiredView(source, R.id.completeAdd, "field 'tvComplete' and method 'clickcomplete'");
    target.tvComplete = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickcomplete();
        }
      });
    view = finder.findRequiredView(source, R.id.complete, "field 'tvReset' and method 'clickReset'");
    target.tvReset = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickReset();
        }
      });
  }

  /**
   * Nulls every field that inject filled, so the activity no longer holds its views. The click
   * listeners stay set on the views themselves.
   */
  public static void reset(AddPatientInfo target) {
    target.mTvMainTitle = null;
    target.mRight = null;
    target.tvDetete = null;
    target.linearDelete = null;
    target.btnBack = null;
    target.nameview = null;
    target.phoneview = null;
    target.idcodeview = null;
    target.idCardView = null;
    target.tvAddPatientNotice = null;
    target.linearCheckCode = null;
    target.etRightVCode = null;
    target.tvSendVCode = null;
    target.tvLeftCode = null;
    target.tvComplete = null;
    target.tvReset = null;
  }
}
