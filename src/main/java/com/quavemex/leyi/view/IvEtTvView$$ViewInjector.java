/*
 * Finds the icon, edit box and label views of an IvEtTvView by id and stores them in its fields.
 * Each lookup fails, naming its field, when the view is missing, and reset nulls all three.
 */
package com.quavemex.leyi.view;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class IvEtTvView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.view.IvEtTvView target, Object source) {
    target.mIv = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mEt = (android.widget.EditText) finder.findRequiredView(source, R.id.et, "field 'mEt'");
    target.mTv = (android.widget.TextView) finder.findRequiredView(source, R.id.tv, "field 'mTv'");
  }

  public static void reset(com.quavemex.leyi.view.IvEtTvView target) {
    target.mIv = null;
    target.mEt = null;
    target.mTv = null;
  }
}
