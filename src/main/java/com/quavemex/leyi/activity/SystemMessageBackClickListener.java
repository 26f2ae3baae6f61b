/*
 * Click listener bound to one SystemMessage screen; each tap on the view it is set on calls that
 * screen's onBackClick.
 */
package com.quavemex.leyi.activity;

import android.view.View;

class SystemMessageBackClickListener implements View.OnClickListener {
    final SystemMessage systemMessage;

    SystemMessageBackClickListener(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    @Override
    public void onClick(View v) {
        systemMessage.onBackClick();
    }
}
