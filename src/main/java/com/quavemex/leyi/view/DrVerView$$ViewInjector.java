/*
 * Binds DrVerView's linContent to the required view with that id. The reset method clears the
 * field to null.
 */
package com.quavemex.leyi.view;

import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class DrVerView$$ViewInjector {
  public static void inject(Finder finder, final DrVerView target, Object source) {
    target.linContent = (LinearLayout) finder.findRequiredView(source, R.id.linContent, "field 'linContent'");
  }

  public static void reset(DrVerView target) {
    target.linContent = null;
  }
}
