/*
 * Binds the SelectHospitalPatient layout to its fields and click handlers. inject looks up each
 * view by id in source and stores it on the target. It also wires clicks on the hospital row, the
 * next-step text and the back button to the matching target methods. reset clears the stored
 * fields and belongs after inject; it leaves the listeners in place, and the back button has no
 * field to clear.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;

public class SelectHospitalPatient$$ViewInjector
{
    public static void inject(Finder finder, final SelectHospitalPatient target, Object source)
    {
        View view;
        // findRequiredView throws when the id is absent and uses this description in its message,
        // so a layout without etChooseHos fails here rather than later.
        view = finder.findRequiredView(source, R.id.etChooseHos, "field 'etChooseHosView' and method 'onChooseHospitalClick'");
        target.etChooseHosView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap opens one hospital chooser, not two.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onChooseHospitalClick();
            }
        });
        target.etChPatient = finder.findRequiredView(source, R.id.etChoosePatient, "field 'etChPatient'");
        target.tvMainTitle = ((TextView)finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'"));
        view = finder.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onNextClick'");
        target.tvNextStep = ((TextView)view);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onNextClick();
            }
        });
        target.tvTip = ((TextView)finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'"));
        target.tvTipCotent = ((TextView)finder.findRequiredView(source, R.id.tvTipContent, "field 'tvTipCotent'"));
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onBackClick();
            }
        });
    }

    public static void reset(SelectHospitalPatient target)
    {
        target.etChooseHosView = null;
        target.etChPatient = null;
        target.tvMainTitle = null;
        target.tvNextStep = null;
        target.tvTip = null;
        target.tvTipCotent = null;
    }
}
