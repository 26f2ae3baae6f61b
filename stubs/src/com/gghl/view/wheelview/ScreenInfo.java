// Stands in for the gghl wheel view library's ScreenInfo: the screen's size.
package com.gghl.view.wheelview;

import android.app.Activity;

public class ScreenInfo {
    private final Activity activity;

    public ScreenInfo(Activity activity) {
        this.activity = activity;
    }

    /** The screen height in pixels. */
    public int getHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
