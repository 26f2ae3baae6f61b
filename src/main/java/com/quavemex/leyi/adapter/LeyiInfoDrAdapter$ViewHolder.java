package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

/**
 * Caches the item_dr views that one row needs. It is reused through the row's tag when the list
 * recycles that row.
 */
class LeyiInfoDrAdapter$ViewHolder {
    @InjectView(R.id.iv)
    CircleImageView mIv;
    @InjectView(R.id.tvName)
    TextView mTvName;
    @InjectView(R.id.tvDisc)
    TextView mTvDisc;
    final LeyiInfoDrAdapter adapter;

    LeyiInfoDrAdapter$ViewHolder(LeyiInfoDrAdapter adapterParam, View view) {
        adapter = adapterParam;
        ButterKnife.inject(this, view);
    }
}
