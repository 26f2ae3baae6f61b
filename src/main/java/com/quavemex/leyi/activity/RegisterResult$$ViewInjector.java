/*
 * Wires RegisterResult to its layout. inject looks up each view under source by id, casts it where
 * the target field is narrower than View, and stores it in the matching field. It also attaches
 * click listeners that call the page's clicksucc, clickbottom, clickCancelReg, clickback and
 * clickcopy handlers. reset undoes only the field assignments, so it should run after the page is
 * done with its views.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class RegisterResult$$ViewInjector {
    public static void inject(Finder finder, final com.quavemex.leyi.activity.RegisterResult target, Object source) {
        // Each lookup passes a description naming the field or method; ButterKnife puts it in the
        // error it raises when no view with that id is found.
        target.linContent = (LinearLayout) finder.findRequiredView(source, R.id.linContents, "field 'linContent'");
        target.tvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitles, "field 'tvMainTitle'");
        target.linBottomBtn = finder.findRequiredView(source, R.id.linBottomBtn, "field 'linBottomBtn'");
        // One lookup serves both the field and the click handler, so the same view object is
        // stored and given the listener.
        View view = finder.findRequiredView(source, R.id.linBottomOk, "field 'linBottomOk' and method 'clicksucc'");
        target.linBottomOk = (LinearLayout) view;
        // The anonymous listener holds the final target and calls its package-private handler
        // directly; reset does not remove these listeners.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
View p0) {
                    target.clicksucc();
                }
            });
        target.linRegInfo = finder.findRequiredView(source, R.id.linRegInfo, "field 'linRegInfo'");
        target.linRule = finder.findRequiredView(source, R.id.linRule, "field 'linRule'");
        target.tvRegRuleDetail = (TextView) finder.findRequiredView(source, R.id.tvRegRuleDetail, "field 'tvRegRuleDetail'");
        view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'clickbottom'");
        target.btnPay = (LinearLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
View p0) {
                    target.clickbottom();
                }
            });
        view = finder.findRequiredView(source, R.id.btnCancelReg, "field 'btnCancelReg' and method 'clickCancelReg'");
        target.btnCancelReg = (LinearLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
View p0) {
                    target.clickCancelReg();
                }
            });
        target.fengexian = finder.findRequiredView(source, R.id.fengexian, "field 'fengexian'");
        target.root = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.tvButton = (TextView) finder.findRequiredView(source, R.id.tvButton, "field 'tvButton'");
        // btnBack and btnRight are bound only to methods, so no field holds them and reset leaves
        // them alone.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
View p0) {
                    target.clickback();
                }
            });
        view = finder.findRequiredView(source, R.id.btnRight, "method 'clickcopy'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
View p0) {
                    target.clickcopy();
                }
            });
    }
    
    /**
     * Nulls exactly the twelve fields that inject assigns.
     */
    public static void reset(com.quavemex.leyi.activity.RegisterResult target) {
        target.linContent = null;
        target.tvMainTitle = null;
        target.linBottomBtn = null;
        target.linBottomOk = null;
        target.linRegInfo = null;
        target.linRule = null;
        target.tvRegRuleDetail = null;
        target.btnPay = null;
        target.btnCancelReg = null;
        target.fengexian = null;
        target.root = null;
        target.tvButton = null;
    }
}
