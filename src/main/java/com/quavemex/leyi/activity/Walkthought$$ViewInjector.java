/*
 * Looks up the pager and the circle indicator in the walkthrough layout and stores them in mPager
 * and mIndicatorDefault. reset sets both fields back to null.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.MyViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * <p>
 * Auto-generated, don't modify.
 * </p>
 */
public class Walkthought$$ViewInjector {
    public static void inject(Finder finder, final Walkthought target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = (MyViewPager) view;

        view = finder.findRequiredView(source, R.id.indicator_default, "field 'mIndicatorDefault'");
        target.mIndicatorDefault = (CircleIndicator) view;

    }

    public static void reset(Walkthought target) {
        target.mPager = null;
        target.mIndicatorDefault = null;
    }
}
