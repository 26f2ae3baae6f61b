/*
 * Binds DrDescView's two TextView fields to the views with matching ids, found through
 * ButterKnife's Finder in the given source. reset sets both fields back to null.
 */
package com.quavemex.leyi.view;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class DrDescView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DrDescView target, Object source) {
    // findRequiredView fails when the id is absent from the source, and the string names the field
    // in that failure.
    target.tvExpertContent = (TextView) finder.findRequiredView(source, R.id.tvExpertContent, "field 'tvExpertContent'");
    target.tvKeshi = (TextView) finder.findRequiredView(source, R.id.tvKeshi, "field 'tvKeshi'");
  }

  public static void reset(DrDescView target) {
    target.tvExpertContent = null;
    target.tvKeshi = null;
  }
}
