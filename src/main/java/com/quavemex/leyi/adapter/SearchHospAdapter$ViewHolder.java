package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Caches the one text view of an item_search row. It is stored as the row's tag for reuse.
 */
class SearchHospAdapter$ViewHolder {
        @InjectView(R.id.tv)
        TextView tv;

        // Adapter that owns this holder
        final SearchHospAdapter adapter;

        public SearchHospAdapter$ViewHolder(SearchHospAdapter adapter, View view){
            this.adapter = adapter;
            ButterKnife.inject(this,view);
        }
    }
