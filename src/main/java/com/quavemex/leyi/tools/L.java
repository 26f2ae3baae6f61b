/*
 * Logging switch: both methods write at info level, and only while isDebug is true.
 */
package com.quavemex.leyi.tools;

import android.util.Log;

/**
 * 日志
 */
public class L {
    public static boolean isDebug = false;
    private static final String TAG = "leyi";

    public static void log(String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null".
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void logTag(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
