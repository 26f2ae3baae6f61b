package com.quavemex.leyi.activity;

import java.util.TimerTask;

/**
 * Runs Splash.jumpToNext on the UI thread when the splash timer fires.
 */
class SplashTimerTask extends TimerTask {
    final Splash splash;

    SplashTimerTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splash.jumpToNext();
            }
        });
    }
}
