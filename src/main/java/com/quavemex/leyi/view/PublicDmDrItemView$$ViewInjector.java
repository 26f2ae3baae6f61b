/*
 * Binds the avatar, name and description views of a doctor item layout to PublicDmDrItemView's
 * fields, and reset clears them.
 */
package com.quavemex.leyi.view;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PublicDmDrItemView$$ViewInjector {
    public static void inject(Finder finder, PublicDmDrItemView target, Object source) {
        target.mIv = (CircleImageView) finder.findRequiredView(source, R.id.iv, "field \'mIv\'");
        target.mName = (TextView) finder.findRequiredView(source, R.id.name, "field \'mName\'");
        target.mDesc = (TextView) finder.findRequiredView(source, R.id.desc, "field \'mDesc\'");
    }

    public static void reset(PublicDmDrItemView target) {
        target.mIv = null;
        target.mName = null;
        target.mDesc = null;
    }
}
