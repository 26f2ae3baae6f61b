/*
 * Binds the six view fields of a MyHospitalItemAdapter.ViewHolder to the children of one row view
 * by id, and clears them again. reset nulls the same fields that inject fills.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

public class MyHospitalItemAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup casts to the field's type, and the label text names the field when an id is
     * absent. The hospital name comes from R.id.tvTitle.
     */
    public static void inject(Finder finder, final MyHospitalItemAdapter.ViewHolder target, Object source) {
        target.iv = (CircleImageView) finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.tvHosName = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvHosName'");
        target.tvReg = (TextView) finder.findRequiredView(source, R.id.ivReg, "field 'tvReg'");
        target.tvQueue = (TextView) finder.findRequiredView(source, R.id.ivQueue, "field 'tvQueue'");
        target.tvAssay = (TextView) finder.findRequiredView(source, R.id.ivAssay, "field 'tvAssay'");
        target.tvPay = (TextView) finder.findRequiredView(source, R.id.ivPay, "field 'tvPay'");
    }

    /**
     * Releases the row's views so the holder no longer references them.
     */
    public static void reset(MyHospitalItemAdapter.ViewHolder target) {
        target.iv = null;
        target.tvHosName = null;
        target.tvReg = null;
        target.tvQueue = null;
        target.tvAssay = null;
        target.tvPay = null;
    }
}
