package com.quavemex.leyi.tools;

import android.content.Context;
import android.os.Handler;

import com.quavemex.leyi.BaseActivity;

/**
 * 全局常量
 */
public class Constants {
    /**
     * new Handler() binds to the Looper of the thread that first loads this class. Constants must
     * therefore first be used on the main thread.
     */
    public static Handler mainHandler = new Handler();
    public static double longitude;//经度
    public static double latitude;//纬度
    /**
     * Banner target type that opens a hospital's department list, like "dept".
     */
    public static final String DEPT_LIST = "deptList";

    /**
     * 获得pid
     *
     * @param activity
     */
    public static String getPid(BaseActivity activity) {
        // The flag chooses between the pid saved by savePid and this fixed built-in value.
        if (activity.multiHospital)
            return LocalStorage.getInstance(activity).getString("pid");
        else
            return "eQ3CloVAaTj";
    }

    /**
     * 保存pid
     *
     * @param context
     * @param pid
     */
    public static void savePid(Context context, String pid) {
        L.log("点击 医院 设置pid === " + pid);
        LocalStorage.getInstance(context).putString("pid", pid);
    }


    /**
     * 保存pid和hid
     *
     * @param context
     * @param pid
     * @param hid
     */
    public static void savePidAndHid(Context context, String pid, String hid) {
        // Order does not matter. The two values go to separate keys.
        Constants.savePid(context, pid);
        Constants.saveHid(context, hid);

    }

    /**
     * 获得hid
     *
     * @param activity
     */
    public static String getHid(BaseActivity activity) {
        // Same rule as getPid, using the "hid" key.
        if (activity.multiHospital)
            return LocalStorage.getInstance(activity).getString("hid");
        else
            return "d7YJg9tdDbH";
    }

    /**
     * 保存hid
     *
     * @param context
     * @param hid
     */
    public static void saveHid(Context context, String hid) {
        LocalStorage.getInstance(context).putString("hid", hid);
    }
}
