/*
 * Connects LeyiMsAdapter's row holder to its views. inject copies the iv image and the tvName,
 * tvLevel and tvDisc text views of source into the holder, and reset nulls all four.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiMsAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing one of these ids fails with a message naming the
   * field.
   */
  public static void inject(Finder finder, final LeyiMsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDisc, "field 'tvDisc'");
    target.tvDisc = (TextView) view;
  }

  public static void reset(LeyiMsAdapter.ViewHolder target) {
    target.mIv = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvDisc = null;
  }
}
