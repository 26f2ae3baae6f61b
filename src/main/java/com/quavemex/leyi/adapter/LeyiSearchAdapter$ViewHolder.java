package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Views of one search row, injected in the constructor. The four service badges use iv-prefixed
 * ids but are held as TextViews.
 */
class LeyiSearchAdapter$ViewHolder {
  @InjectView(R.id.tvParent)
   TextView mTvParent;

  @InjectView(R.id.tvLeft)
   TextView mTvLeft;

  @InjectView(R.id.tvRight)
   TextView mTvRight;

  @InjectView(R.id.tvLoadMore)
   TextView mTvLoadMore;

  @InjectView(R.id.line)
   View line;

  @InjectView(R.id.content)
   View content;

  @InjectView(R.id.ivReg)
   TextView tvReg;

  @InjectView(R.id.ivQueue)
   TextView tvQueue;

  @InjectView(R.id.ivAssay)
   TextView tvAssay;

  @InjectView(R.id.ivPay)
   TextView tvPay;
  final LeyiSearchAdapter adapter;

  LeyiSearchAdapter$ViewHolder(LeyiSearchAdapter adapter, View v) {
	this.adapter = adapter;
    ButterKnife.inject(this, v);
  }
}
