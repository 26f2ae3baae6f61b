/*
 * Binds the view fields of PayListAdapter.ViewHolder to views found by id under a source object,
 * and sets them back to null. inject is the ButterKnife counterpart of the holder's
 * ButterKnife.inject call; reset undoes it.
 */
package com.quavemex.leyi.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PayListAdapter$ViewHolder$$ViewInjector {

    /**
     * 注入变量的值(赋值)
     */
    public static void inject(Finder finder, PayListAdapter.ViewHolder target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing, and the quoted
        // field name goes into that failure message. Each cast must match the widget type in the
        // layout.
        target.ivTimeLineDot = (ImageView) finder.findRequiredView(source, R.id.ivTimeLineDot, "field 'ivTimeLineDot'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.ivTimeLineIcon = (ImageView) finder.findRequiredView(source, R.id.ivTimeLineIcon, "field 'ivTimeLineIcon'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.ivTimeLineArrow = (ImageView) finder.findRequiredView(source, R.id.ivTimeLineArrow, "field 'ivTimeLineArrow'");
        target.linContent = (LinearLayout) finder.findRequiredView(source, R.id.linContent, "field 'linContent'");
        target.linTimeLineBg = (LinearLayout) finder.findRequiredView(source, R.id.linTimeLineBg, "field 'linTimeLineBg'");
        // There is no cast because tvPaied is declared as a plain View; the adapter only toggles
        // its visibility.
        target.tvPaied = finder.findRequiredView(source, R.id.tvPaied, "field 'tvPaied'");
    }
    /**
     * 重置变量的值
     */
    public static void reset(PayListAdapter.ViewHolder target) {
        // Clears every reference set by inject, so the holder no longer holds the views.
        target.ivTimeLineDot = null;
        target.tvTime = null;
        target.ivTimeLineIcon =null;
        target.tvTitle = null;
        target.ivTimeLineArrow = null;
        target.linContent = null;
        target.linTimeLineBg = null;
        target.tvPaied = null;
    }
}
