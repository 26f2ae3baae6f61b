/*
 * Keeps the signed-in user's uid, token, phone and head picture URL in LocalStorage under fixed
 * keys. Sign-in state is judged only by the token, and checkLogin sends the user to Signin when
 * the token is missing.
 */
package com.quavemex.leyi.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavemex.leyi.activity.Signin;

/**
 * 用户登录信息
 */
public class UserUtils {

    /**
     * Logged in while a token is saved.
     */
    public static boolean isLogin(Context context) {
        // A null or empty token both count as signed out, whatever uid or phone is stored.
        return !Utils.isEmpty(getToken(context));
    }

    /**
     * Opens Signin when not logged in.
     */
    public static boolean checkLogin(Activity activity) {
        if (isLogin(activity)) {
            return true;
        }
        // The caller gets false after Signin is launched, so it can stop the action that needed a
        // login.
        activity.startActivity(new Intent(activity, Signin.class));
        return false;
    }

    public static void saveLogin(Context context, String uid, String token, String phone) {
        LocalStorage storage = LocalStorage.getInstance(context);
        storage.putString("uid", uid);
        storage.putString("token", token);
        storage.putString("phone", phone);
    }

    public static void clearLoginInfo(Context context) {
        LocalStorage storage = LocalStorage.getInstance(context);
        storage.remove("uid");
        storage.remove("token");
        storage.remove("phone");
        // headUrl is removed as well even though saveLogin does not write it, so hasHeadImage
        // turns false after logout.
        storage.remove("headUrl");
    }

    public static String getUid(Context context) {
        return LocalStorage.getInstance(context).getString("uid");
    }

    public static String getToken(Context context) {
        return LocalStorage.getInstance(context).getString("token");
    }

    public static String getPhoneNum(Context context) {
        return LocalStorage.getInstance(context).getString("phone");
    }

    public static String getHeadUrl(Context context) {
        return LocalStorage.getInstance(context).getString("headUrl");
    }

    public static boolean hasHeadImage(Context context) {
        return !Utils.isEmpty(getHeadUrl(context));
    }
}
