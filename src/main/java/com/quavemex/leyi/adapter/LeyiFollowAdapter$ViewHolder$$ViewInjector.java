/*
 * Connects the row holder of LeyiFollowAdapter to its views. inject copies four child views of
 * source into the holder's fields, and reset sets those fields back to null.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

public class LeyiFollowAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout without iv, tvName, tvDisc or tvTitle fails here with a
   * message naming the field. The casts assume iv is a CircleImageView and the other three are
   * TextViews.
   */
  public static void inject(Finder finder, final LeyiFollowAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDisc, "field 'mTvDisc'");
    target.mTvDisc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  public static void reset(LeyiFollowAdapter.ViewHolder target) {
    target.mIv = null;
    target.mTvName = null;
    target.mTvDisc = null;
    target.tvTitle = null;
  }
}
