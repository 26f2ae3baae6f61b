/*
 * Binds the five views of a result row into a LeyiRegResultAdapter.ViewHolder and clears them
 * again. inject looks up each view by its id in the source through ButterKnife's Finder, and reset
 * nulls every field so the holder no longer refers to the row.
 */
package com.quavemex.leyi.adapter;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiRegResultAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final LeyiRegResultAdapter.ViewHolder target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent.
    target.mTvStatus = (android.widget.TextView) finder.findRequiredView(source, R.id.tvStatus, "field 'mTvStatus'");
    target.mTvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLayoutTitle, "field 'mTvTitle'");
    target.mTvMsg = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLayoutMsg, "field 'mTvMsg'");
    target.mBlank = (android.widget.TextView) finder.findRequiredView(source, R.id.blank, "field 'mBlank'");
    target.content = finder.findRequiredView(source, R.id.content, "field 'content'");
  }

  public static void reset(LeyiRegResultAdapter.ViewHolder target) {
    target.mTvStatus = null;
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mBlank = null;
    target.content = null;
  }
}
