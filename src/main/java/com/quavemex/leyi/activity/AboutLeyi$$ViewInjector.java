/*
 * Binds AboutLeyi's views from a source. inject looks up the title view and sends clicks on the
 * back view to onBackClick, and reset clears the stored title. If a required id is missing, the
 * lookup fails.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class AboutLeyi$$ViewInjector {
    public static void inject(Finder finder, final AboutLeyi target, Object source) {
        target.tvmaintitle = finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvmaintitle'");
        View view;
        view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onBackClick();
                }
            });
    }

    public static void reset(AboutLeyi target) {
        target.tvmaintitle = null;
    }
}
