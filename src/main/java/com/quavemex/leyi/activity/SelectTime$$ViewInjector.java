/*
 * Binds SelectTime's calendar to dayPickerView and wires the btnRight view to onBackClick, which
 * closes the screen. findRequiredView throws if either id is absent; reset clears only
 * dayPickerView and leaves the listener in place.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.andexert.calendarlistview.library.DayPickerView;
import com.quavemex.kszyy.R;

public class SelectTime$$ViewInjector
{
    public static void inject(Finder finder, final SelectTime target, Object source)
    {
        target.dayPickerView = ((DayPickerView)finder.findRequiredView(source, R.id.pickerView, "field 'dayPickerView'"));
        View view = finder.findRequiredView(source, R.id.btnRight, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onBackClick();
            }
        });
    }

    public static void reset(SelectTime target)
    {
        target.dayPickerView = null;
    }
}
