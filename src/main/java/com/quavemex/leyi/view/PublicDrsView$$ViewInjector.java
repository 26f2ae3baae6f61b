/*
 * Binds the load-more area, label, title and banner of a doctor pager layout to PublicDrsView's
 * fields. It also attaches the "more" button's listener, which calls onMoreClick; reset clears the
 * four fields.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PublicDrsView$$ViewInjector {
    public static void inject(Finder finder, final PublicDrsView target, Object source) {
        target.linLoadMore = finder.findRequiredView(source, R.id.linLoadMore, "field \'linLoadMore\'");
        target.mTv = (TextView) finder.findRequiredView(source, R.id.tv, "field \'mTv\'");
        target.mTitle = (TextView) finder.findRequiredView(source, R.id.title, "field \'mTitle\'");
        target.mDrBanner = (BannerLayout) finder.findRequiredView(source, R.id.drBanner, "field \'mDrBanner\'");
        finder.findRequiredView(source, R.id.moredr, "method \'onMoreClick\'").setOnClickListener(
            new View.OnClickListener() {
            public void onClick(View p0) {
                target.onMoreClick();
            }
        });
    }

    public static void reset(PublicDrsView target) {
        target.linLoadMore = null;
        target.mTv = null;
        target.mTitle = null;
        target.mDrBanner = null;
    }
}
