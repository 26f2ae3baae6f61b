/*
 * Binds the title and banner of a doctor carousel layout to PublicDmDrsView's fields, and reset
 * clears them.
 */
package com.quavemex.leyi.view;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PublicDmDrsView$$ViewInjector {
    public static void inject(Finder finder, PublicDmDrsView target, Object source) {
        target.mTitle = (TextView) finder.findRequiredView(source, R.id.title, "field \'mTitle\'");
        target.mBanner = (BannerLayout) finder.findRequiredView(source, R.id.banner_dm, "field \'mBanner\'");
    }

    public static void reset(PublicDmDrsView target) {
        target.mTitle = null;
        target.mBanner = null;
    }
}
