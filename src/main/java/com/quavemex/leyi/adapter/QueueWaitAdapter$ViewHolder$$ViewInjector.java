/*
 * Fills the nine fields of QueueWaitAdapter.ViewHolder from an inflated item_queue_wait row, and
 * nulls them in reset. The holder's constructor stores its adapter first and then triggers inject
 * through ButterKnife.inject.
 */
package com.quavemex.leyi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

/**
 * Binds QueueWaitAdapter.ViewHolder fields to views in an item_queue_wait row. findRequiredView
 * throws if any id is missing.
 */
public class QueueWaitAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QueueWaitAdapter.ViewHolder target, Object source) {
    target.mTvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'mTvTime'");
    // mTvTitle is bound to id tvLayoutTitle, an id that setLayoutText in the adapter also looks up
    // inside each of the three sub-layouts.
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tvLayoutTitle, "field 'mTvTitle'");
    target.mTvWaits = (TextView) finder.findRequiredView(source, R.id.tvWaits, "field 'mTvWaits'");
    target.mTvLast = (TextView) finder.findRequiredView(source, R.id.tvLast, "field 'mTvLast'");
    target.mTvTag = (TextView) finder.findRequiredView(source, R.id.tvTag, "field 'mTvTag'");
    // The three layout fields stay plain Views because the adapter only uses them as roots for
    // further id lookups.
    target.layoutHosp = finder.findRequiredView(source, R.id.layoutHosp, "field 'layoutHosp'");
    target.layoutDr = finder.findRequiredView(source, R.id.layoutDr, "field 'layoutDr'");
    target.layoutPatient = finder.findRequiredView(source, R.id.layoutPatient, "field 'layoutPatient'");
    target.ivTimeLineDot = (ImageView) finder.findRequiredView(source, R.id.ivTimeLineDot, "field 'ivTimeLineDot'");
  }

  /**
   * The adapter reference is left in place, since it is final and is not a view.
   */
  public static void reset(QueueWaitAdapter.ViewHolder target) {
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvWaits = null;
    target.mTvLast = null;
    target.mTvTag = null;
    target.layoutHosp = null;
    target.layoutDr = null;
    target.layoutPatient = null;
    target.ivTimeLineDot = null;
  }
}
