/*
 * Binds the cloud view of the splash layout to the mIvCloud field as a plain View; reset sets that
 * field back to null.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

/**
 * <p>
 * Auto-generated, don't modify.
 * </p>
 */
public class Splash$$ViewInjector {
    public static void inject(Finder finder, final Splash target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.ivCloud, "field 'mIvCloud'");
        target.mIvCloud = view;

    }

    public static void reset(Splash target) {
        target.mIvCloud = null;
    }
}
