/*
 * Connects LeyiHospImgAdapter's row holder to its views. inject copies seven children of source
 * into the holder: an image, three text views and three divider views. reset sets all seven back
 * to null.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiHospImgAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails with a message naming the
   * field. The three dividers are kept as plain Views because the adapter only changes their
   * visibility.
   */
  public static void inject(Finder finder, final LeyiHospImgAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDist, "field 'mTvDist'");
    target.mTvDist = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDisc, "field 'mTvDisc'");
    target.mTvDisc = (TextView) view;
    view = finder.findRequiredView(source, R.id.lineup, "field 'lineup'");
    target.lineup = view;
    view = finder.findRequiredView(source, R.id.lineDownFull, "field 'lineDownFull'");
    target.lineDownFull = view;
    view = finder.findRequiredView(source, R.id.lineDownPart, "field 'lineDownPart'");
    target.lineDownPart = view;
  }

  public static void reset(LeyiHospImgAdapter.ViewHolder target) {
    target.mIv = null;
    target.mTvName = null;
    target.mTvDist = null;
    target.mTvDisc = null;
    target.lineup = null;
    target.lineDownFull = null;
    target.lineDownPart = null;
  }
}
