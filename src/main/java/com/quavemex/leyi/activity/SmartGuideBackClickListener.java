/*
 * Click listener that holds the SmartGuide it was built with and calls that guide's onBackClick on
 * each tap.
 */
package com.quavemex.leyi.activity;

import android.view.View;

class SmartGuideBackClickListener implements View.OnClickListener {
    final SmartGuide smartGuide;

    SmartGuideBackClickListener(SmartGuide smartGuide) {
        this.smartGuide = smartGuide;
    }

    @Override
    public void onClick(View v) {
        smartGuide.onBackClick();
    }
}
