/*
 * Binds the two views of a PublicTextListView: inject looks up the title and the content container
 * by id in the source and fails with the field name in its message if either is absent, and reset
 * sets both fields back to null.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PublicTextListView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.view.PublicTextListView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.linContent, "field 'mLinContent'");
    target.mLinContent = (LinearLayout) view;
  }

  public static void reset(com.quavemex.leyi.view.PublicTextListView target) {
    target.mTitle = null;
    target.mLinContent = null;
  }
}
