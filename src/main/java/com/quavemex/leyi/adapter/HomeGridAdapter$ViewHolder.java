package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Holds the views of one grid cell, looked up once by id so recycled cells need no further
 * lookups.
 */
class HomeGridAdapter$ViewHolder {
  @InjectView(R.id.iv_new) ImageView ivNew;
  @InjectView(R.id.tv_new) TextView tvNew;
  @InjectView(R.id.linearlayout) View linearlayout;
  @InjectView(R.id.tvMsgNum) TextView tvMsgNum;
  @InjectView(R.id.upcomingOpening) TextView upcomingOpening;

  /**
   * Every id below must exist in the inflated layout, or injection throws.
   */
  HomeGridAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }
}
