/*
 * Looks up the main title, back button, step title and content container in the question layout,
 * and stores each one in its field on SmartGuideQuestion. The back button is both stored and given
 * a click listener.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

/**
 * <p>
 * Auto-generated, don't modify.
 * </p>
 */
public class SmartGuideQuestion$$ViewInjector {
    public static void inject(Finder finder, final SmartGuideQuestion target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
        target.mTvMainTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'clickback'");
        target.mBtnBack = (TextView) view;
        // The listener gets the activity itself, so a tap can reach back into it.
        view.setOnClickListener(new SmartGuideQuestionBackClickListener(target));

        view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.linContent, "field 'mLinContent'");
        target.mLinContent = (LinearLayout) view;

    }

    /**
     * reset nulls all four fields but leaves the back button's click listener in place.
     */
    public static void reset(SmartGuideQuestion target) {
        target.mTvMainTitle = null;
        target.mBtnBack = null;
        target.mTvTitle = null;
        target.mLinContent = null;
    }
}
