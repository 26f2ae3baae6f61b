/*
 * Binds the five view fields of a MyPatientsAdapter.ViewHolder to a row's children by id, casting
 * each one. reset sets the same five fields back to null.
 */
package com.quavemex.leyi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MyPatientsAdapter$ViewHolder$$ViewInjector {
    /**
     * The label passed with each id names the field when that view is missing from the row.
     */
    public static void inject(Finder finder, final MyPatientsAdapter.ViewHolder target, Object source) {
        target.mIv = (ImageView) finder.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mTvPatientName = (TextView) finder.findRequiredView(source, R.id.tvPatientName, "field 'mTvPatientName'");
        target.mTvPatientInfo = (TextView) finder.findRequiredView(source, R.id.tvPatientInfo, "field 'mTvPatientInfo'");
        target.mTvAdd = (TextView) finder.findRequiredView(source, R.id.tvAdd, "field 'mTvAdd'");
        target.tvFirstName = (TextView) finder.findRequiredView(source, R.id.tvFirstName, "field 'tvFirstName'");
    }

    public static void reset(MyPatientsAdapter.ViewHolder target) {
        target.mIv = null;
        target.mTvPatientName = null;
        target.mTvPatientInfo = null;
        target.mTvAdd = null;
        target.tvFirstName = null;
    }
}
