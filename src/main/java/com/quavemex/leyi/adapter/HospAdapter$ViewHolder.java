package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Views of one pinned_item_hosp row. The service badges ivReg, ivQueue, ivPay and ivAssay are
 * TextViews, so the layout must declare them as such, or injection fails.
 */
class HospAdapter$ViewHolder {
  @InjectView(R.id.tvLetter) TextView tvLetter;
  @InjectView(R.id.iv) ImageView iv;
  @InjectView(R.id.tvLevel) TextView tvLevel;
  @InjectView(R.id.tvTitle) TextView tvTitle;
  @InjectView(R.id.tvContent) TextView tvContent;
  @InjectView(R.id.tvDist) TextView tvDist;
  @InjectView(R.id.line) View line;
  @InjectView(R.id.layoutHosp) View layoutHosp;
  @InjectView(R.id.ivIsopen) ImageView ivIsopen;
  @InjectView(R.id.ivReg) TextView ivReg;
  @InjectView(R.id.ivQueue) TextView ivQueue;
  @InjectView(R.id.ivPay) TextView ivPay;
  @InjectView(R.id.ivAssay) TextView ivAssay;

  HospAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }
}
