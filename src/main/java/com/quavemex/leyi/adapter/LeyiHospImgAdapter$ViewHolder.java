package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Per-row cache of leyi_item_hosp views. lineup, lineDownFull and lineDownPart are dividers whose
 * visibility getView sets on every bind.
 */
class LeyiHospImgAdapter$ViewHolder {
    @InjectView(R.id.iv)
    ImageView mIv;
    @InjectView(R.id.tvName)
    TextView mTvName;
    @InjectView(R.id.tvDist)
    TextView mTvDist;
    @InjectView(R.id.tvDisc)
    TextView mTvDisc;
    @InjectView(R.id.lineup)
    View lineup;
    @InjectView(R.id.lineDownFull)
    View lineDownFull;
    @InjectView(R.id.lineDownPart)
    View lineDownPart;
    final LeyiHospImgAdapter adapter;

    LeyiHospImgAdapter$ViewHolder(LeyiHospImgAdapter adapterParam, View view) {
        adapter = adapterParam;
        ButterKnife.inject(this, view);
    }
}
