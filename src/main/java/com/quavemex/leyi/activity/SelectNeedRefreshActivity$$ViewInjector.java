/*
 * Binds SelectNeedRefreshActivity's list view to listView and wires the back button to onBackClick
 * and the clickrefresh view to onAddHospitalClick. findRequiredView throws if an id is missing
 * from the layout. reset clears only listView, since the two buttons are never stored.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.PinnedSectionListView;

public class SelectNeedRefreshActivity$$ViewInjector
{
    public static void inject(Finder finder, final SelectNeedRefreshActivity target, Object source)
    {
        target.listView = ((PinnedSectionListView)finder.findRequiredView(source, R.id.lvMyHospital, "field 'listView'"));
        View view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onBackClick();
            }
        });
        // The same local is reused; each anonymous listener captures target, not view, so
        // reassigning view does not change the earlier listener.
        view = finder.findRequiredView(source, R.id.clickrefresh, "method 'onAddHospitalClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onAddHospitalClick();
            }
        });
    }

    public static void reset(SelectNeedRefreshActivity target)
    {
        target.listView = null;
    }
}
