/*
 * Binds the ten views of a search row into a LeyiSearchAdapter.ViewHolder through ButterKnife's
 * Finder and clears them again. inject looks up each view by id in the source, casting the text
 * fields to TextView while line and content stay plain Views; the four service fields read the
 * ivReg, ivQueue, ivAssay and ivPay ids. reset nulls every field so the holder stops referring to
 * the row.
 */
package com.quavemex.leyi.adapter;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiSearchAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the field when the layout lacks the id.
   */
  public static void inject(final Finder finder, final LeyiSearchAdapter.ViewHolder target, Object source) {
    target.mTvParent = (android.widget.TextView) finder.findRequiredView(source, R.id.tvParent, "field 'mTvParent'");
    target.mTvLeft = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft'");
    target.mTvRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRight, "field 'mTvRight'");
    target.mTvLoadMore = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLoadMore, "field 'mTvLoadMore'");
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.content = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.tvReg = (android.widget.TextView) finder.findRequiredView(source, R.id.ivReg, "field 'tvReg'");
    target.tvQueue = (android.widget.TextView) finder.findRequiredView(source, R.id.ivQueue, "field 'tvQueue'");
    target.tvAssay = (android.widget.TextView) finder.findRequiredView(source, R.id.ivAssay, "field 'tvAssay'");
    target.tvPay = (android.widget.TextView) finder.findRequiredView(source, R.id.ivPay, "field 'tvPay'");
  }

  public static void reset(LeyiSearchAdapter.ViewHolder target) {
    target.mTvParent = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvLoadMore = null;
    target.line = null;
    target.content = null;
    target.tvReg = null;
    target.tvQueue = null;
    target.tvAssay = null;
    target.tvPay = null;
  }
}
