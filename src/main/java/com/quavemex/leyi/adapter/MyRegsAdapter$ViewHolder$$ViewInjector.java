/*
 * Binds the seven view fields of a MyRegsAdapter.ViewHolder (timeline dot, icon, arrow, time,
 * title and two containers) to a row's children by id. reset clears the same seven fields.
 */
package com.quavemex.leyi.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MyRegsAdapter$ViewHolder$$ViewInjector {
    /**
     * Each result is cast to its field's type, and the label names the field when an id is
     * missing. linContent and linTimeLineBg are both LinearLayouts, so swapped ids would still
     * cast without error.
     */
    public static void inject(Finder finder, final MyRegsAdapter.ViewHolder target, Object source) {
        target.ivTimeLineDot = (ImageView) finder.findRequiredView(source, R.id.ivTimeLineDot, "field 'ivTimeLineDot'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.ivTimeLineIcon = (ImageView) finder.findRequiredView(source, R.id.ivTimeLineIcon, "field 'ivTimeLineIcon'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.ivTimeLineArrow = (ImageView) finder.findRequiredView(source, R.id.ivTimeLineArrow, "field 'ivTimeLineArrow'");
        target.linContent = (LinearLayout) finder.findRequiredView(source, R.id.linContent, "field 'linContent'");
        target.linTimeLineBg = (LinearLayout) finder.findRequiredView(source, R.id.linTimeLineBg, "field 'linTimeLineBg'");
    }

    /**
     * Sets every field back to null so the holder stops referencing the row.
     */
    public static void reset(MyRegsAdapter.ViewHolder target) {
        target.ivTimeLineDot = null;
        target.tvTime = null;
        target.ivTimeLineIcon = null;
        target.tvTitle = null;
        target.ivTimeLineArrow = null;
        target.linContent = null;
        target.linTimeLineBg = null;
    }
}
