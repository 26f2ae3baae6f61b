/*
 * Binds AddChooseHosActivity's list, search box and title views from the given source, casting
 * each to its field's type. Clicks on the city-switch view go to onChangeCityClick and clicks on
 * the back view go to onBackClick.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.ClearEditText;

public class AddChooseHosActivity$$ViewInjector {
    public static void inject(Finder finder, final AddChooseHosActivity target, Object source) {
        // Each id must exist in the source; the third argument only names the field in the error a
        // missing view produces.
        target.addlv = (PullToRefreshListView) finder.findRequiredView(source, R.id.lv, "field 'addlv'");
        target.mEtSearch = (ClearEditText) finder.findRequiredView(source, R.id.etSearch, "field 'mEtSearch'");
        target.tvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
        View view;
        view = finder.findRequiredView(source, R.id.mTVChangeCity, "method 'onChangeCityClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onChangeCityClick();
                }
            });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onBackClick();
                }
            });
    }

    /**
     * Only the three view fields are nulled; the two click listeners set in inject stay attached
     * to their views.
     */
    public static void reset(AddChooseHosActivity target) {
        target.addlv = null;
        target.mEtSearch = null;
        target.tvMainTitle = null;
    }
}
