/*
 * Binds the six views of a time slot row holder by id and sets them back to null in reset.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiTimeAdapter$ViewHolder$$ViewInjector {
    /**
     * findRequiredView fails with a message naming the field when an id is missing. The field reg
     * is read from the id tvReg, and lineDownFull and lineDownPart stay plain Views.
     */
    public static void inject(Finder finder, final LeyiTimeAdapter.ViewHolder target, Object source) {
        target.tvTime = (TextView)finder.findRequiredView(source, R.id.tvTime, "field \'tvTime\'");
        target.tvFee = (TextView)finder.findRequiredView(source, R.id.tvFee, "field \'tvFee\'");
        target.tvDate = (TextView)finder.findRequiredView(source, R.id.tvDate, "field \'tvDate\'");
        target.reg = (TextView)finder.findRequiredView(source, R.id.tvReg, "field \'reg\'");
        target.lineDownFull = finder.findRequiredView(source, R.id.lineDownFull, "field \'lineDownFull\'");
        target.lineDownPart = finder.findRequiredView(source, R.id.lineDownPart, "field \'lineDownPart\'");
    }

    public static void reset(LeyiTimeAdapter.ViewHolder target) {
        target.tvTime = null;
        target.tvFee = null;
        target.tvDate = null;
        target.reg = null;
        target.lineDownFull = null;
        target.lineDownPart = null;
    }
}
