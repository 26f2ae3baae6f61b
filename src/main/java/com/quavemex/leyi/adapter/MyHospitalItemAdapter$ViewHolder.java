package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

/**
 * Views of one item_my_hospital row. The iv field must be a CircleImageView in the layout.
 */
class MyHospitalItemAdapter$ViewHolder {
    @InjectView(R.id.iv)
CircleImageView iv;
    @InjectView(R.id.tvTitle)
TextView tvHosName;
    @InjectView(R.id.ivReg)
TextView tvReg;
    @InjectView(R.id.ivQueue)
TextView tvQueue;
    @InjectView(R.id.ivAssay)
TextView tvAssay;
    @InjectView(R.id.ivPay)
TextView tvPay;
final MyHospitalItemAdapter adapter;

    /**
     * ButterKnife.inject fills the annotated fields before the constructor returns.
     */
    public MyHospitalItemAdapter$ViewHolder(MyHospitalItemAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }
}
