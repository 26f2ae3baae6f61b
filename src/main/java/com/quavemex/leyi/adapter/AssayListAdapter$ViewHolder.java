package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Views of one layout_time_line_item row of the assay list.
 */
class AssayListAdapter$ViewHolder {
    @InjectView(R.id.ivTimeLineDot)
    ImageView ivTimeLineDot;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.ivTimeLineIcon)
    ImageView ivTimeLineIcon;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.ivTimeLineArrow)
    ImageView ivTimeLineArrow;
    @InjectView(R.id.linContent)
    LinearLayout linContent;
    @InjectView(R.id.linTimeLineBg)
    LinearLayout linTimeLineBg;

    AssayListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
