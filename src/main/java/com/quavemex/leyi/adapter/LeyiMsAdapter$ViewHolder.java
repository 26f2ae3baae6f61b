package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Row view cache. Unlike the other holders, it keeps no adapter reference.
 */
class LeyiMsAdapter$ViewHolder {
    @InjectView(R.id.iv)
    ImageView mIv;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvLevel)
    TextView tvLevel;
    @InjectView(R.id.tvDisc)
    TextView tvDisc;

    LeyiMsAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
