/*
 * Binds Signup's seven view fields and four click listeners through ButterKnife's Finder, and
 * reset nulls those fields again. inject must run before Signup touches the fields. Each
 * description string labels the field or method in the error raised for a missing view.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class Signup$$ViewInjector {
    public static void inject(Finder finder, final com.quavemex.leyi.activity.Signup target, Object source) {
        target.phoneview = finder.findRequiredView(source, R.id.phoneview, "field 'phoneview'");
        target.pwdview = finder.findRequiredView(source, R.id.pwdview, "field 'pwdview'");
        target.vcodeview = finder.findRequiredView(source, R.id.vcodeview, "field 'vcodeview'");
        target.tvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
        View view;
        view = finder.findRequiredView(source, R.id.tvCfmButton, "field 'tvCfmButton' and method 'onSubmitClick'");
        target.tvCfmButton = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onSubmitClick();
            }
        });
        target.linCheckbox = finder.findRequiredView(source, R.id.linCheckbox, "field 'linCheckbox'");
        // cbRegulation is both a field and a click target; CheckBox toggles before its click
        // listener runs, so onRegulationToggle reads the new checked state.
        view = finder.findRequiredView(source, R.id.cbRegulation, "field 'cbRegulation' and method 'onRegulationToggle'");
        target.cbRegulation = (CheckBox) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onRegulationToggle();
            }
        });
        // btnBack and useTerms get listeners only; Signup keeps no fields for them.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.useTerms, "method 'onTermsClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onTermsClick();
            }
        });
    }

    /**
     * Clears the seven injected fields; the listeners stay attached to the views.
     */
    public static void reset(com.quavemex.leyi.activity.Signup target) {
        target.phoneview = null;
        target.pwdview = null;
        target.vcodeview = null;
        target.tvMainTitle = null;
        target.tvCfmButton = null;
        target.linCheckbox = null;
        target.cbRegulation = null;
    }
}
