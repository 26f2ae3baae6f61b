/*
 * Binds ProviceSwitchAdapter.ViewHolder's single text field to id tv, and nulls it in reset.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class ProviceSwitchAdapter$ViewHolder$$ViewInjector {

    /**
     * 注入变量的值(赋值)
     */
    public static void inject(Finder finder, ProviceSwitchAdapter.ViewHolder target, Object source) {
        // The field is named mTv but is looked up by id tv.
        target.mTv = (TextView) finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    }
    /**
     * 重置变量的值
     */
    public static void reset(ProviceSwitchAdapter.ViewHolder target) {
        target.mTv = null;
    }
}
