/*
 * Looks up the main title, back button, list, empty view and left line in the message-list layout,
 * and stores each in its field on SystemMessage. The back button also gets a
 * SystemMessageBackClickListener. reset nulls all five fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

/**
 * <p>
 * Auto-generated, don't modify.
 * </p>
 */
public class SystemMessage$$ViewInjector {
    public static void inject(Finder finder, final SystemMessage target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
        target.mTvMainTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'clickback'");
        target.mBtnBack = (TextView) view;
        // The same view is both stored as mBtnBack and given the listener.
        view.setOnClickListener(new SystemMessageBackClickListener(target));

        view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
        target.mLv = (ListView) view;

        view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
        target.nodata = view;

        view = finder.findRequiredView(source, R.id.msg_left_line, "field 'mLeftLine'");
        target.mLeftLine = view;

    }

    public static void reset(SystemMessage target) {
        target.mTvMainTitle = null;
        target.mBtnBack = null;
        target.mLv = null;
        target.nodata = null;
        target.mLeftLine = null;
    }
}
