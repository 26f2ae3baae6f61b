package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Holds a row's child views so binding does not search the view tree each time. It is stored as
 * the row view's tag.
 */
class QuckHospAdapter$ViewHolder {
        @InjectView(R.id.tvLetter)
        TextView tvLetter;

        @InjectView(R.id.iv)
        ImageView iv;

        @InjectView(R.id.tvLevel)
        TextView tvLevel;

        @InjectView(R.id.tvTitle)
        TextView tvTitle;

        @InjectView(R.id.tvContent)
        TextView tvContent;

        @InjectView(R.id.tvDist)
        TextView tvDist;

        @InjectView(R.id.line)
        View line;

        @InjectView(R.id.layoutHosp)
        View layoutHosp;

        @InjectView(R.id.ivIsopen)
        ImageView ivIsopen;

        @InjectView(R.id.ivReg)
        TextView ivReg;

        @InjectView(R.id.ivQueue)
        TextView ivQueue;

        @InjectView(R.id.ivPay)
        TextView ivPay;

        @InjectView(R.id.ivAssay)
        TextView ivAssay;

        @InjectView(R.id.tvDepart)
        TextView tvDepart;

        /**
         * Binds all annotated fields at construction. Each id must be present under view.
         */
        QuckHospAdapter$ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
