/*
 * Binds the row views of a search history holder by id and clears them again: ButterKnife.inject,
 * called from the holder's constructor, runs inject, and reset drops every reference.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class LeyiSearchHistoryAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails with a message naming the field when
     * the inflated row lacks the id, then casts the view to the field's type. The four service
     * tags tvReg, tvQueue, tvAssay and tvPay are read from the ids ivReg, ivQueue, ivAssay and
     * ivPay.
     */
    public static void inject(Finder finder, final LeyiSearchHistoryAdapter.ViewHolder target, Object source) {
        target.mTvParent = (TextView)finder.findRequiredView(source, R.id.tvParent, "field \'mTvParent\'");
        target.mTvLeft = (TextView)finder.findRequiredView(source, R.id.tvLeft, "field \'mTvLeft\'");
        target.mTvRight = (TextView)finder.findRequiredView(source, R.id.tvRight, "field \'mTvRight\'");
        target.mTvLoadMore = (TextView)finder.findRequiredView(source, R.id.tvLoadMore, "field \'mTvLoadMore\'");
        target.line = finder.findRequiredView(source, R.id.line, "field \'line\'");
        target.content = finder.findRequiredView(source, R.id.content, "field \'content\'");
        target.tvReg = (TextView)finder.findRequiredView(source, R.id.ivReg, "field \'tvReg\'");
        target.tvQueue = (TextView)finder.findRequiredView(source, R.id.ivQueue, "field \'tvQueue\'");
        target.tvAssay = (TextView)finder.findRequiredView(source, R.id.ivAssay, "field \'tvAssay\'");
        target.tvPay = (TextView)finder.findRequiredView(source, R.id.ivPay, "field \'tvPay\'");
    }

    /**
     * After this the holder keeps no reference to the row's views, so any later read of a field
     * gives null.
     */
    public static void reset(LeyiSearchHistoryAdapter.ViewHolder target) {
        target.mTvParent = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mTvLoadMore = null;
        target.line = null;
        target.content = null;
        target.tvReg = null;
        target.tvQueue = null;
        target.tvAssay = null;
        target.tvPay = null;
    }
}
