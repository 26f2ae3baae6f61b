package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Caches the name and date views of one row. It is kept as the row view's tag and reused when the
 * row is recycled.
 */
class TktAllAdapter$ViewHolder {

        @InjectView(R.id.tvName)
        TextView tvName;

        @InjectView(R.id.tvDate)
        TextView tvDate;

        // Adapter that owns this holder
        final TktAllAdapter adapter;

        public TktAllAdapter$ViewHolder(TktAllAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
