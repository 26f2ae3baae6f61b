/*
 * Binds the BillDetail views by id. Each required view is found and cast into its field, and the
 * back button is both stored and given a debounced click listener that calls onBackClick. reset
 * nulls the four fields. No base injector is called here, unlike the list screens.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.DrugsGroupDetailLinerLayout;

public class BillDetail$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BillDetail target, Object source) {
        target.tvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
        View view;
        // One lookup serves both the btnBack field and the click listener, which holds the final
        // target.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBackClick'");
        target.btnBack = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onBackClick();
                    }
                });
        target.linContainer = (LinearLayout) finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
        target.durgDetailContainer = (DrugsGroupDetailLinerLayout) finder.findRequiredView(source, R.id.durgDetailContainer, "field 'durgDetailContainer'");
    }

    public static void reset(BillDetail target) {
        target.tvMainTitle = null;
        target.btnBack = null;
        target.linContainer = null;
        target.durgDetailContainer = null;
    }
}
