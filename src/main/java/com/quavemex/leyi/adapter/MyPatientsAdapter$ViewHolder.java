package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Views of one item_my_patients row, shared by patient rows and the add row.
 */
class MyPatientsAdapter$ViewHolder {
    @InjectView(R.id.iv)
ImageView mIv;
    @InjectView(R.id.tvPatientName)
TextView mTvPatientName;
    @InjectView(R.id.tvPatientInfo)
TextView mTvPatientInfo;
    @InjectView(R.id.tvAdd)
TextView mTvAdd;
    @InjectView(R.id.tvFirstName)
TextView tvFirstName;
final MyPatientsAdapter adapter;

    /**
     * ButterKnife.inject fills the annotated fields before the constructor returns.
     */
    MyPatientsAdapter$ViewHolder(MyPatientsAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }
}
