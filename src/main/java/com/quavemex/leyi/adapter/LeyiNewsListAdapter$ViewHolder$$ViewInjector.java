/*
 * Connects LeyiNewsListAdapter's row holder to its views. inject copies the img image and the
 * title and subtitle text views of source into the holder, and reset clears them.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiNewsListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required and fails with a message naming the field if the id is absent from the
   * layout.
   */
  public static void inject(Finder finder, final LeyiNewsListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.subtitle, "field 'mSubtitle'");
    target.mSubtitle = (TextView) view;
  }

  public static void reset(LeyiNewsListAdapter.ViewHolder target) {
    target.mImg = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
