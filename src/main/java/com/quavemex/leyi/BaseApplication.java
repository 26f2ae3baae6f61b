package com.quavemex.leyi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.BitmapUtils;

/**
 * 应用
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    /**
     * The screen to open after a successful sign-in; null when none is pending.
     */
    private static Class loginTarget;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * A loader that shows defaultRes while loading and when the image can't be had.
     */
    public static BitmapUtils getBitmapUtils(Context context, int defaultRes) {
        BitmapUtils bitmapUtils = new BitmapUtils(context);
        bitmapUtils.configDefaultLoadingImage(defaultRes);
        bitmapUtils.configDefaultLoadFailedImage(defaultRes);
        return bitmapUtils;
    }

    public static void setLoginTarget(Class target) {
        loginTarget = target;
    }

    /**
     * Opens the pending screen, if any, and clears it.
     */
    public static void openLoginTarget(Activity activity) {
        if (loginTarget != null) {
            activity.startActivity(new Intent(activity, loginTarget));
            loginTarget = null;
        }
    }
}
