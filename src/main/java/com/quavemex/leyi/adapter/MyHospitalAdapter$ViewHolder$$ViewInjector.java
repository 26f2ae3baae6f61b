/*
 * Binds the view fields of a MyHospitalAdapter.ViewHolder to the children of one row view and
 * clears them again. inject looks each of the nine views up by id through the Finder. reset sets
 * the same nine fields back to null, so the two methods must name the same fields.
 */
package com.quavemex.leyi.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MyHospitalAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup passes the source row, an id and a text naming the field, which is used when
     * that id is absent. The result is cast to the field's type, so a view of another class under
     * that id fails here. line stays a plain View and is not cast.
     */
    public static void inject(Finder finder, final MyHospitalAdapter.ViewHolder target, Object source) {
        target.tvPatient = (TextView) finder.findRequiredView(source, R.id.patient, "field 'tvPatient'");
        target.tvHosName = (TextView) finder.findRequiredView(source, R.id.tvHosName, "field 'tvHosName'");
        target.tvReg = (TextView) finder.findRequiredView(source, R.id.ivReg, "field 'tvReg'");
        target.tvQueue = (TextView) finder.findRequiredView(source, R.id.ivQueue, "field 'tvQueue'");
        target.tvAssay = (TextView) finder.findRequiredView(source, R.id.ivAssay, "field 'tvAssay'");
        target.tvPay = (TextView) finder.findRequiredView(source, R.id.ivPay, "field 'tvPay'");
        target.tvLever = (TextView) finder.findRequiredView(source, R.id.leverTv, "field 'tvLever'");
        target.line = finder.findRequiredView(source, R.id.lineFull, "field 'line'");
        target.relHosDetail = (RelativeLayout) finder.findRequiredView(source, R.id.relHosDetal, "field 'relHosDetail'");
    }

    /**
     * Drops every reference that inject set, so the holder no longer keeps that row's views
     * reachable.
     */
    public static void reset(MyHospitalAdapter.ViewHolder target) {
        target.tvPatient = null;
        target.tvHosName = null;
        target.tvReg = null;
        target.tvQueue = null;
        target.tvAssay = null;
        target.tvPay = null;
        target.tvLever = null;
        target.line = null;
        target.relHosDetail = null;
    }
}
