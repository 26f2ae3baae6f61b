package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class AddHospitalInfo$$ViewInjector {
    /**
     * Binds five fields and two click handlers: tvNextStep submits the form and btnBack closes the
     * screen. A missing id makes findRequiredView fail.
     */
    public static void inject(Finder finder, final AddHospitalInfo target, Object source) {
        target.linearContainer = (LinearLayout) finder.findRequiredView(source, R.id.linearContainer, "field 'linearContainer'");
        target.ivHospImg = (ImageView) finder.findRequiredView(source, R.id.ivHospImg, "field 'ivHospImg'");
        target.tvHospName = (TextView) finder.findRequiredView(source, R.id.tvHospName, "field 'tvHospName'");
        target.tvHospLevel = (TextView) finder.findRequiredView(source, R.id.tvHospLevel, "field 'tvHospLevel'");
        target.tvNotice = (TextView) finder.findRequiredView(source, R.id.tvNotice, "field 'tvNotice'");
        View view;
        view = finder.findRequiredView(source, R.id.tvNextStep, "method 'onNextStepClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onNextStepClick();
                }
            });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onBackClick();
                }
            });
    }

    /**
     * Nulls only the fields; both click listeners stay attached to their views.
     */
    public static void reset(AddHospitalInfo target) {
        target.linearContainer = null;
        target.ivHospImg = null;
        target.tvHospName = null;
        target.tvHospLevel = null;
        target.tvNotice = null;
    }
}
