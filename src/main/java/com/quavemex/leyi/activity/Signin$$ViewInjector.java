/*
 * Binds the Signin activity's views from a layout source through ButterKnife's Finder and attaches
 * five click listeners that call its handler methods. inject must run before any Signin code reads
 * these fields. Each description string names the field or method in the error ButterKnife raises
 * when a required view is absent. reset clears the stored view fields again.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class Signin$$ViewInjector {
    /**
     * Each anonymous listener captures the final target, so a click calls the activity's method
     * directly. noPasswordTxt and btnReg are stored and given a listener from a single lookup
     * each.
     */
    public static void inject(Finder finder, final com.quavemex.leyi.activity.Signin target, Object source) {
        target.phoneview = finder.findRequiredView(source, R.id.phoneview, "field 'phoneview'");
        target.otherLoginLl = finder.findRequiredView(source, R.id.otherLoginLl, "field 'otherLoginLl'");
        View view;
        view = finder.findRequiredView(source, R.id.noPasswordTxt, "field 'noPasswordTxt' and method 'onNoPasswordClick'");
        target.noPasswordTxt = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onNoPasswordClick();
            }
        });
        target.tvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
        target.pwdview = finder.findRequiredView(source, R.id.pwdview, "field 'pwdview'");
        target.linEt = (LinearLayout) finder.findRequiredView(source, R.id.linEt, "field 'linEt'");
        target.linView = (LinearLayout) finder.findRequiredView(source, R.id.linView, "field 'linView'");
        view = finder.findRequiredView(source, R.id.btnReg, "field 'btnReg' and method 'onRegClick'");
        target.btnReg = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onRegClick();
            }
        });
        target.phoneview1 = finder.findRequiredView(source, R.id.phoneview1, "field 'phoneview1'");
        target.vcodeview = finder.findRequiredView(source, R.id.vcodeview, "field 'vcodeview'");
        // tvRight, btnLogin and wxLoginTxt are looked up only to attach listeners; Signin keeps no
        // field for them.
        view = finder.findRequiredView(source, R.id.tvRight, "method 'onBackClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onLoginClick();
            }
        });
        view = finder.findRequiredView(source, R.id.wxLoginTxt, "method 'onWxLoginClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onWxLoginClick();
            }
        });
    }

    /**
     * Nulls the ten fields set by inject so the activity no longer holds the views; the click
     * listeners stay attached to the views themselves.
     */
    public static void reset(com.quavemex.leyi.activity.Signin target) {
        target.phoneview = null;
        target.otherLoginLl = null;
        target.noPasswordTxt = null;
        target.tvMainTitle = null;
        target.pwdview = null;
        target.linEt = null;
        target.linView = null;
        target.btnReg = null;
        target.phoneview1 = null;
        target.vcodeview = null;
    }
}
