package com.quavemex.leyi.activity;

import android.view.MotionEvent;
import android.view.View;

import com.quavemex.leyi.tools.Utils;

/**
 * On release, opens the question flow of the body region under the touch, if there is one.
 */
class SmartGuideTouchListener implements View.OnTouchListener {
    final SmartGuide smartGuide;

    SmartGuideTouchListener(SmartGuide smartGuide) {
        this.smartGuide = smartGuide;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            String uid = smartGuide.findRegionAt((int) event.getX(), (int) event.getY());
            if (!Utils.isEmpty(uid)) {
                SmartGuideQuestion.start(smartGuide, uid);
            }
        }
        return true;
    }
}
