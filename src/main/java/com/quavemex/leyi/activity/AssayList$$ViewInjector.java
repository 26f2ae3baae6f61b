/*
 * Binds the views and the back-button click of an AssayList screen. inject first lets the base
 * search-menu injector bind the inherited views, then looks up each required view by id and stores
 * it on the target. reset runs the base reset and then nulls the same four fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseSeachMenuActivity$$ViewInjector;

public class AssayList$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AssayList target, Object source) {
        BaseSeachMenuActivity$$ViewInjector.inject(finder, target, source);
        target.lv = (PullToRefreshListView) finder.findRequiredView(source, R.id.lvRec, "field 'lv'");
        target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
        target.mTvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
        target.assay_left_line = finder.findRequiredView(source, R.id.assay_left_line, "field 'assay_left_line'");
        // The debounced listener calls onBackClick. The button is not kept in a field, so reset
        // has nothing to clear for it.
        finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onBackClick();
                    }
                });
    }

    public static void reset(AssayList target) {
        BaseSeachMenuActivity$$ViewInjector.reset(target);
        target.lv = null;
        target.nodata = null;
        target.mTvMainTitle = null;
        target.assay_left_line = null;
    }
}
