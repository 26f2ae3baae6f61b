/*
 * Binds the seven view fields of HospTimelineAdapter.ViewHolder by id, looking each up in the
 * source through the Finder and casting it to ImageView, TextView or LinearLayout, and reset sets
 * all seven back to null.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

// ButterKnife finds this class through the holder's class name.
public class HospTimelineAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final HospTimelineAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if an id is missing, so the
    // timeline item layout must contain each of these ids.
    view = finder.findRequiredView(source, R.id.ivTimeLineDot, "field 'ivTimeLineDot'");
    target.ivTimeLineDot = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivTimeLineIcon, "field 'ivTimeLineIcon'");
    target.ivTimeLineIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivTimeLineArrow, "field 'ivTimeLineArrow'");
    target.ivTimeLineArrow = (ImageView) view;
    // linContent and linTimeLineBg must be LinearLayouts in that layout for these casts to hold.
    view = finder.findRequiredView(source, R.id.linContent, "field 'linContent'");
    target.linContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linTimeLineBg, "field 'linTimeLineBg'");
    target.linTimeLineBg = (LinearLayout) view;
  }

  public static void reset(HospTimelineAdapter.ViewHolder target) {
    target.ivTimeLineDot = null;
    target.tvTime = null;
    target.ivTimeLineIcon = null;
    target.tvTitle = null;
    target.ivTimeLineArrow = null;
    target.linContent = null;
    target.linTimeLineBg = null;
  }
}
