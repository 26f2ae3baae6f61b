/*
 * Binds the ten views of a timeline message row holder by id, casting each to the type its field
 * needs, and nulls every field again in reset.
 */
package com.quavemex.leyi.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MsgCataListAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which stops with a message naming the field if
     * the inflated row lacks that id. The cast then fails if the view has another type, for
     * example if lineContent were not a LinearLayout.
     */
    public static void inject(Finder finder, final MsgCataListAdapter.ViewHolder target, Object source) {
        target.mTvTime = (TextView)finder.findRequiredView(source, R.id.tvTime, "field \'mTvTime\'");
        target.mTvTitle = (TextView)finder.findRequiredView(source, R.id.tvTitle, "field \'mTvTitle\'");
        target.mTvPatientDrName = (TextView)finder.findRequiredView(source, R.id.tvPatientDrName, "field \'mTvPatientDrName\'");
        target.mLineContent = (LinearLayout)finder.findRequiredView(source, R.id.lineContent, "field \'mLineContent\'");
        target.mLinComplexMode = (LinearLayout)finder.findRequiredView(source, R.id.linComplexMode, "field \'mLinComplexMode\'");
        target.mTvSimpleMode = (TextView)finder.findRequiredView(source, R.id.tvSimpleMode, "field \'mTvSimpleMode\'");
        target.ivTimeLineDot = (ImageView)finder.findRequiredView(source, R.id.ivTimeLineDot, "field \'ivTimeLineDot\'");
        target.ivTimeLineIcon = (ImageView)finder.findRequiredView(source, R.id.ivTimeLineIcon, "field \'ivTimeLineIcon\'");
        target.ivTimeLiveArrow = (ImageView)finder.findRequiredView(source, R.id.ivTimeLiveArrow, "field \'ivTimeLiveArrow\'");
        target.relTimeLineBg = (RelativeLayout)finder.findRequiredView(source, R.id.relTimeLineBg, "field \'relTimeLineBg\'");
    }

    /**
     * After reset the holder keeps no reference to the row's views, so any later read of a field
     * gives null.
     */
    public static void reset(MsgCataListAdapter.ViewHolder target) {
        target.mTvTime = null;
        target.mTvTitle = null;
        target.mTvPatientDrName = null;
        target.mLineContent = null;
        target.mLinComplexMode = null;
        target.mTvSimpleMode = null;
        target.ivTimeLineDot = null;
        target.ivTimeLineIcon = null;
        target.ivTimeLiveArrow = null;
        target.relTimeLineBg = null;
    }
}
