package com.quavemex.leyi.adapter;

import android.view.View;

import com.quavemex.leyi.bean.hosptimeline.Datum;

/**
 * Hands a tapped timeline row to the adapter's listener. The whole row is the tap target, so the
 * row is passed both as the item and as the view tapped.
 */
class HospTimelineItemClickListener implements View.OnClickListener {
    final HospTimelineAdapter adapter;
    final Datum datum;

    HospTimelineItemClickListener(HospTimelineAdapter adapter, Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The row's current position is that of its entry in the adapter.
            int position = -1;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getDatum(i) == datum) {
                    position = i;
                }
            }
            adapter.itemClickListener.onItemClick(v, v, datum, position);
        }
    }
}
