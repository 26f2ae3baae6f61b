// Stands in for the Tencent XG push SDK's XGPushClickedResult: a notification the user opened or cleared.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private final String content;
    private final String customContent;
    private final int actionType;

    XGPushClickedResult(Intent intent) {
        content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
        actionType = intent.getIntExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, NOTIFACTION_CLICKED_TYPE);
    }

    public String getContent() {
        return content;
    }

    /** JSON set by the sender. */
    public String getCustomContent() {
        return customContent;
    }

    public int getActionType() {
        return actionType;
    }
}
