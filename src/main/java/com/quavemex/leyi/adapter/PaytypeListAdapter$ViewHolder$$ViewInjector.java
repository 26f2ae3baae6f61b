/*
 * Binds the four view fields of PaytypeListAdapter.ViewHolder to views found by id, and nulls them
 * again in reset.
 */
package com.quavemex.leyi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PaytypeListAdapter$ViewHolder$$ViewInjector {

    /**
     * 注入变量的值(赋值)
     */
    public static void inject(Finder finder, PaytypeListAdapter.ViewHolder target, Object source) {
        // Each lookup fails if the id is absent from the row layout.
        target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.subtitle = (TextView) finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
        target.ivArrow = (ImageView) finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    }
    /**
     * 重置变量的值
     */
    public static void reset(PaytypeListAdapter.ViewHolder target) {
        // Drops every reference set by inject.
        target.img = null;
        target.title = null;
        target.subtitle =null;
        target.ivArrow = null;
    }
}
