/*
 * Binds the thirteen view fields of PinnedHospAdapter.ViewHolder to views found by id under a
 * source. reset nulls them again. The casts follow the holder's declared types.
 */
package com.quavemex.leyi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PinnedHospAdapter$ViewHolder$$ViewInjector {

    /**
     * 注入变量的值(赋值)
     */
    public static void inject(Finder finder, PinnedHospAdapter.ViewHolder target, Object source) {
        // Every lookup is required, so the row layout must contain all thirteen ids, even those
        // the adapter never updates.
        target.tvLetter = (TextView) finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
        target.iv = (ImageView) finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.tvLevel = (TextView) finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvDist = (TextView) finder.findRequiredView(source, R.id.tvDist, "field 'tvDist'");
        // line and layoutHosp are declared as plain View, so they need no cast.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.layoutHosp = finder.findRequiredView(source, R.id.layoutHosp, "field 'layoutHosp'");
        target.ivIsopen = (ImageView) finder.findRequiredView(source, R.id.ivIsopen, "field 'ivIsopen'");
        // ivReg, ivQueue, ivPay and ivAssay are cast to TextView, matching their declarations
        // despite the prefix.
        target.ivReg = (TextView) finder.findRequiredView(source, R.id.ivReg, "field 'ivReg'");
        target.ivQueue = (TextView) finder.findRequiredView(source, R.id.ivQueue, "field 'ivQueue'");
        target.ivPay = (TextView) finder.findRequiredView(source, R.id.ivPay, "field 'ivPay'");
        target.ivAssay = (TextView) finder.findRequiredView(source, R.id.ivAssay, "field 'ivAssay'");
    }
    /**
     * 重置变量的值
     */
    public static void reset(PinnedHospAdapter.ViewHolder target) {
        // Releases every view reference that inject set.
        target.tvLetter = null;
        target.iv = null;
        target.tvLevel =null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvDist = null;
        target.line = null;
        target.layoutHosp = null;
        target.ivIsopen = null;
        target.ivReg = null;
        target.ivQueue = null;
        target.ivPay = null;
        target.ivAssay = null;
	}
}
