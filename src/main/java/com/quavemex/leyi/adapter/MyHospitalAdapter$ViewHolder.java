package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Views of one item_my_hospital_new row, filled in by ButterKnife.inject from the annotated ids.
 */
class MyHospitalAdapter$ViewHolder {
    @InjectView(R.id.patient)
TextView tvPatient;
    @InjectView(R.id.tvHosName)
TextView tvHosName;
    @InjectView(R.id.ivReg)
TextView tvReg;
    @InjectView(R.id.ivQueue)
TextView tvQueue;
    @InjectView(R.id.ivAssay)
TextView tvAssay;
    @InjectView(R.id.ivPay)
TextView tvPay;
    @InjectView(R.id.leverTv)
TextView tvLever;
    @InjectView(R.id.lineFull)
View line;
    @InjectView(R.id.relHosDetal)
RelativeLayout relHosDetail;
final MyHospitalAdapter adapter;

    /**
     * All fields are set by the time the constructor returns.
     */
    public MyHospitalAdapter$ViewHolder(MyHospitalAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }
}
