/*
 * Binds the title and content text views of a message row holder by id and nulls both in reset;
 * findRequiredView fails with the field's name if either id is missing.
 */
package com.quavemex.leyi.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class MsgListAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final MsgListAdapter.ViewHolder target, Object source) {
        target.title = (TextView)finder.findRequiredView(source, R.id.title, "field \'title\'");
        target.content = (TextView)finder.findRequiredView(source, R.id.content, "field \'content\'");
    }

    public static void reset(MsgListAdapter.ViewHolder target) {
        target.title = null;
        target.content = null;
    }
}
