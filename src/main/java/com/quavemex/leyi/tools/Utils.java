/*
 * Static helpers with no shared state: string and phone checks, the app version, dates as text,
 * scaled sizes and distances, a dial intent, and Java object serialization to and from byte
 * arrays. Each date helper builds its own formatter.
 */
package com.quavemex.leyi.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 工具类
 */
public class Utils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Empty or only white space.
     */
    public static boolean isBlank(String str) {
        // trim drops leading and trailing characters up to U+0020, so a string of tabs and spaces
        // is blank while a full-width space is not.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 11 digits starting with 1, e.g. 13800138000.
     */
    public static boolean isMobileNumber(String str) {
        // matches needs the whole string to fit, so 12 digits or a number with a country code
        // prefix both fail.
        return str != null && str.matches("1\\d{10}");
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string stands for an unknown version, so callers cannot tell it apart from
            // a blank versionName.
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The given number of days as "yyyy-MM-dd", starting with today.
     */
    public static List<String> getDateList(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        List<String> dates = new ArrayList<String>();
        for (int i = 0; i < days; i++) {
            dates.add(format.format(calendar.getTime()));
            // Calendar.add carries over the ends of months and years, so the list stays
            // consecutive; days of zero or less yields an empty list.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static int computeSize(int size, float scale) {
        // The cast truncates toward zero: 15 * 1.5f = 22.5 gives 22.
        return (int) (size * scale);
    }

    public static double distance(int x1, int y1, int x2, int y2) {
        // The squares are summed in int before the root, e.g. (0,0) to (3,4) gives sqrt(25) = 5.0.
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // has to press call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static byte[] serialize(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // close flushes the object stream's buffer first; reading toByteArray before it could
            // miss the last bytes written.
            return bytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a field that is not Serializable, gives null instead of an
            // exception.
            return null;
        }
    }

    /**
     * Returns null when the bytes are null or can't be read back.
     */
    public static Object deserialize(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
