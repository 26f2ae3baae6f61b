/*
 * Binds ServeRule's tvContent field and wires btnBack to onBackClick, which finishes the activity.
 * findRequiredView throws if either id is missing from the layout. reset clears only tvContent, as
 * the back button is never stored.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

public class ServeRule$$ViewInjector
{
    public static void inject(Finder finder, final ServeRule target, Object source)
    {
        target.tvContent = ((TextView)finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"));
        View view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onBackClick();
            }
        });
    }

    public static void reset(ServeRule target)
    {
        target.tvContent = null;
    }
}
