/*
 * Binds BillList's views after the base search-menu injector has bound the inherited ones. The
 * back button is stored and given a debounced listener that calls onBackClick. The list, no-data
 * view, list container, title view and left line are stored as required views. reset runs the base
 * reset first and then nulls the same six fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseSeachMenuActivity$$ViewInjector;

public class BillList$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BillList target, Object source) {
        BaseSeachMenuActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // One lookup serves both the mBtnBack field and the click listener, which holds the final
        // target.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onBackClick'");
        target.mBtnBack = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onBackClick();
                    }
                });
        // findRequiredView throws when the id is not found in the source, so every one of these
        // ids must be in the layout.
        target.mLv = (PullToRefreshListView) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
        target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
        target.linList = finder.findRequiredView(source, R.id.linList, "field 'linList'");
        // tabParent is the title view. initViews builds the SmallRadiusTabView on top of it.
        target.tabParent = finder.findRequiredView(source, R.id.tvMainTitle, "field 'tabParent'");
        target.pay_left_line = finder.findRequiredView(source, R.id.pay_left_line, "field 'pay_left_line'");
    }

    public static void reset(BillList target) {
        BaseSeachMenuActivity$$ViewInjector.reset(target);
        target.mBtnBack = null;
        target.mLv = null;
        target.nodata = null;
        target.linList = null;
        target.tabParent = null;
        target.pay_left_line = null;
    }
}
