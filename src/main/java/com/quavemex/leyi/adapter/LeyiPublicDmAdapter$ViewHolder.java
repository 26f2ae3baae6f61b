package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Caches the one TextView a row needs, reused through the row's tag.
 */
class LeyiPublicDmAdapter$ViewHolder {
    @InjectView(R.id.tv)
    TextView mTv;
    final LeyiPublicDmAdapter adapter;

    LeyiPublicDmAdapter$ViewHolder(LeyiPublicDmAdapter adapterParam, View view) {
        adapter = adapterParam;
        ButterKnife.inject(this, view);
    }
}
