/*
 * Key-value store over one private SharedPreferences file, shared through a lazily created
 * singleton. Byte arrays are stored as Base64 text so they fit in a string preference. Writes use
 * apply, so reads see them at once while the disk write runs later.
 */
package com.quavemex.leyi.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * 本地存储 (SharedPreferences)
 */
public class LocalStorage {
    private static LocalStorage instance;
    private SharedPreferences preferences;

    private LocalStorage(Context context) {
        // The application context keeps the static instance from holding an activity. The context
        // passed on later calls is ignored.
        preferences = context.getApplicationContext().getSharedPreferences("leyi", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build a single instance.
     */
    public static synchronized LocalStorage getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStorage(context);
        }
        return instance;
    }

    /**
     * Returns "" when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key is absent.
     */
    public byte[] getBytes(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        // Base64.DEFAULT matches the flag putBytes uses to encode.
        return Base64.decode(value, Base64.DEFAULT);
    }

    public void putBytes(String key, byte[] value) {
        putString(key, Base64.encodeToString(value, Base64.DEFAULT));
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every key that starts with the prefix.
     */
    public void removeAll(String prefix) {
        SharedPreferences.Editor editor = preferences.edit();
        // All matching keys go into one editor, so a single apply removes them together. For
        // example, prefix "user_" removes "user_a" and "user_b".
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
