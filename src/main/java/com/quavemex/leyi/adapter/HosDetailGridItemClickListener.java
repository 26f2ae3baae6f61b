package com.quavemex.leyi.adapter;

import android.view.View;

/**
 * Hands the tapped module of the hospital grid to the adapter's listener.
 */
class HosDetailGridItemClickListener implements View.OnClickListener {
    final HosDetailGridAdapter adapter;
    final int position;

    HosDetailGridItemClickListener(HosDetailGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(adapter.getBean(position));
        }
    }
}
