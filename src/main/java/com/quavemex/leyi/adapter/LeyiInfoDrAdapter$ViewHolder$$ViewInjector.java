/*
 * Connects LeyiInfoDrAdapter's row holder to the item_dr views it uses. inject copies the iv,
 * tvName and tvDisc children of source into the holder, and reset nulls them.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

public class LeyiInfoDrAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups are required, so a missing id fails with a message naming the field. The layout's
   * tvTitle view is not bound for this holder.
   */
  public static void inject(Finder finder, final LeyiInfoDrAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDisc, "field 'mTvDisc'");
    target.mTvDisc = (TextView) view;
  }

  public static void reset(LeyiInfoDrAdapter.ViewHolder target) {
    target.mIv = null;
    target.mTvName = null;
    target.mTvDisc = null;
  }
}
