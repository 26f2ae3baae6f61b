/*
 * Finds each view DoctorDetail needs in the source, casts it to the field's type and assigns it.
 * Some views also get debounced click handlers that call the target's methods. reset clears the
 * fields again. When an id is missing, findRequiredView fails, and its message names the quoted
 * field or method, so the layout and this list must match.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

/**
 * Binds DoctorDetail's injected fields and click methods. Every id is required.
 */
public class DoctorDetail$$ViewInjector {
  /**
   * source is what the views are searched in; target gets the views and the click calls.
   */
  public static void inject(Finder finder, final DoctorDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tvExpert, "field 'tvExpert'");
    target.tvExpert = (TextView) view;
    // One view is both the tvFollow field and the trigger for clickfollow.
    view = finder.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'clickfollow'");
    target.tvFollow = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickfollow();
        }
      });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.mSchedulingListLiear, "field 'mSchedulingListLiear'");
    target.mSchedulingListLiear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.introductionTxt, "field 'introductionTxt' and method 'introduction'");
    target.introductionTxt = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.introduction();
        }
      });
    // btnBack is looked up only to attach its click handler and is never stored in a field.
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

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  public static void reset(DoctorDetail target) {
    target.tvName = null;
    target.ivHead = null;
    target.tvExpert = null;
    target.tvFollow = null;
    target.tvRight = null;
    target.mSchedulingListLiear = null;
    target.introductionTxt = null;
  }
}
