package com.quavemex.leyi.adapter;

import android.view.View;

import com.quavemex.leyi.bean.accountgetall.Datum;

/**
 * Hands the bill whose pay button was tapped to the adapter's pay listener.
 */
class PayOrderClickListener implements View.OnClickListener {
    final PayListAdapter adapter;
    final Datum datum;

    PayOrderClickListener(PayListAdapter adapter, Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override public void onClick(View v) {
        if (adapter.payClickListener != null) {
            adapter.payClickListener.onPayClick(datum);
        }
    }
}
