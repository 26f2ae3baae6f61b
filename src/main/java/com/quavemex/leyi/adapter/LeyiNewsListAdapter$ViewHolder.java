package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Holds one row's image and two text views so getView can rebind them without searching the
 * hierarchy again.
 */
class LeyiNewsListAdapter$ViewHolder {
    @InjectView(R.id.img)
    ImageView mImg;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.subtitle)
    TextView mSubtitle;
    final LeyiNewsListAdapter adapter;

    LeyiNewsListAdapter$ViewHolder(LeyiNewsListAdapter adapterParam, View view) {
        adapter = adapterParam;
        ButterKnife.inject(this, view);
    }
}
