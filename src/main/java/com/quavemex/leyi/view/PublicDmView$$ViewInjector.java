/*
 * Binds the table, label and title of a department grid layout to PublicDmView's fields. It also
 * attaches the "more" button's listener, which calls onMoreClick; reset clears the three fields.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PublicDmView$$ViewInjector {
    public static void inject(Finder finder, final PublicDmView target, Object source) {
        target.mTable = (LinearLayout) finder.findRequiredView(source, R.id.table, "field \'mTable\'");
        target.mTv = (TextView) finder.findRequiredView(source, R.id.tv, "field \'mTv\'");
        target.mTitle = (TextView) finder.findRequiredView(source, R.id.title, "field \'mTitle\'");
        finder.findRequiredView(source, R.id.moredr, "method \'onMoreClick\'").setOnClickListener(
            new View.OnClickListener() {
            public void onClick(View p0) {
                target.onMoreClick();
            }
        });
    }

    public static void reset(PublicDmView target) {
        target.mTable = null;
        target.mTv = null;
        target.mTitle = null;
    }
}
