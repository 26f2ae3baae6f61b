package com.quavemex.leyi.adapter;

import android.view.View;

/**
 * Hands the position of the tapped payment type to the adapter's listener, which chooses it.
 */
class PaytypeItemClickListener implements View.OnClickListener {
    final PaytypeListAdapter adapter;
    final int position;

    PaytypeItemClickListener(PaytypeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
