/*
 * Binds the icon and title views of HosDetailGridAdapter.ViewHolder by id through the Finder,
 * casting each to its field type, and reset sets both back to null.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

// ButterKnife finds this class through the holder's class name.
public class HosDetailGridAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final HosDetailGridAdapter.ViewHolder target, Object source) {
    View view;
    // Both ids must exist in the inflated layout, or findRequiredView fails with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
    target.ivNew = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = (TextView) view;
  }

  public static void reset(HosDetailGridAdapter.ViewHolder target) {
    target.ivNew = null;
    target.tvNew = null;
  }
}
