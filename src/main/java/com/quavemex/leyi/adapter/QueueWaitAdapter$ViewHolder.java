package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Caches the child views of one item_queue_wait row. It is kept in the row's tag and reused when
 * the row is recycled.
 */
class QueueWaitAdapter$ViewHolder {
        @InjectView(R.id.tvTime)
        TextView mTvTime;

        @InjectView(R.id.tvLayoutTitle)
        TextView mTvTitle;

        @InjectView(R.id.tvWaits)
        TextView mTvWaits;

        @InjectView(R.id.tvLast)
        TextView mTvLast;

        @InjectView(R.id.tvTag)
        TextView mTvTag;

        @InjectView(R.id.layoutHosp)
        View layoutHosp;


        @InjectView(R.id.layoutDr)
        View layoutDr;

        @InjectView(R.id.layoutPatient)
        View layoutPatient;

        @InjectView(R.id.ivTimeLineDot)
        ImageView ivTimeLineDot;

        // Adapter that owns this holder
        final QueueWaitAdapter adapter;

        /**
         * The owning adapter is stored before injection. Every annotated id must be found under
         * view.
         */
        QueueWaitAdapter$ViewHolder(QueueWaitAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
