package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

/**
 * Caches one item_dr row's child views so getView avoids repeated lookups. The fields are filled
 * by ButterKnife.inject.
 */
class LeyiFollowAdapter$ViewHolder {
    @InjectView(R.id.iv)
    CircleImageView mIv;
    @InjectView(R.id.tvName)
    TextView mTvName;
    @InjectView(R.id.tvDisc)
    TextView mTvDisc;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    final LeyiFollowAdapter adapter;

    LeyiFollowAdapter$ViewHolder(LeyiFollowAdapter adapterParam, View view) {
        adapter = adapterParam;
        ButterKnife.inject(this, view);
    }
}
