package com.quavemex.leyi.adapter;

import android.view.View;

import com.quavemex.leyi.activity.BillDetail;
import com.quavemex.leyi.bean.accountgetall.Datum;
import com.quavemex.leyi.bean.accountgetall.Detail;

/**
 * Opens the drug list of one detail line of a bill. An unpaid bill (status 0) opens in its unpaid
 * form, and an unread one is marked read there.
 */
class PayDetailClickListener implements View.OnClickListener {
    final PayListAdapter adapter;
    final Detail detail;
    final Datum datum;
    final boolean isRead;

    PayDetailClickListener(PayListAdapter adapter, Detail detail, Datum datum, boolean isRead) {
        this.adapter = adapter;
        this.detail = detail;
        this.datum = datum;
        this.isRead = isRead;
    }

    @Override public void onClick(View v) {
        BillDetail.start(adapter.activity, detail, datum.getId(), isRead, datum.getStatus() == 0);
    }
}
