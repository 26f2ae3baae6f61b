/*
 * Binds the title, banner and caption views of an article banner layout to PublicImgView's fields,
 * and reset clears them.
 */
package com.quavemex.leyi.view;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PublicImgView$$ViewInjector {
    public static void inject(Finder finder, PublicImgView target, Object source) {
        target.mTitle = (TextView) finder.findRequiredView(source, R.id.title, "field \'mTitle\'");
        target.mBanner = (BannerLayout) finder.findRequiredView(source, R.id.banner_img, "field \'mBanner\'");
        target.mContenttitle = (TextView) finder.findRequiredView(source, R.id.contenttitle, "field \'mContenttitle\'");
        target.mContentdesc = (TextView) finder.findRequiredView(source, R.id.contentdesc, "field \'mContentdesc\'");
    }

    public static void reset(PublicImgView target) {
        target.mTitle = null;
        target.mBanner = null;
        target.mContenttitle = null;
        target.mContentdesc = null;
    }
}
