/*
 * Keeps a search history of any Gson-serializable beans as one JSON array in LocalStorage.
 * saveHistory serializes the item and rewrites the whole array. getHistory rebuilds each entry by
 * loading its stored class name and parsing its data. read turns a missing or corrupt stored value
 * into an empty array, so both methods start from a usable list.
 */
package com.quavemex.leyi.tools;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史. Each entry is stored as {"type": class name, "data": the bean as JSON}, newest first.
 */
public class HistoryUtils {
    private static final String KEY = "key_search_history";

    public static List<Object> getHistory(Context context) {
        List<Object> items = new ArrayList<Object>();
        JSONArray array = read(context);
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            try {
                // The stored class name must still resolve. If it does not, or a key is missing,
                // the exception is caught and that entry is skipped.
                Class<?> cls = Class.forName(entry.getString("type"));
                // GsonUtil.fromJson returns null for data it cannot parse, so such an entry adds a
                // null item.
                items.add(GsonUtil.fromJson(entry.getString("data"), cls));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Puts the item first; an equal earlier entry is dropped.
     */
    public static void saveHistory(Context context, Object item) {
        String data = new Gson().toJson(item);
        JSONArray old = read(context);
        JSONArray array = new JSONArray();
        try {
            JSONObject entry = new JSONObject();
            entry.put("type", item.getClass().getName());
            entry.put("data", data);
            array.put(entry);
            for (int i = 0; i < old.length(); i++) {
                JSONObject e = old.optJSONObject(i);
                // Entries match on class name plus exact JSON text. Saving A, then B, then A gives
                // [A, B].
                if (!(item.getClass().getName().equals(e.optString("type")) && data.equals(e.optString("data")))) {
                    array.put(e);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LocalStorage.getInstance(context).putString(KEY, array.toString());
    }

    public static void clearHistory(Context context) {
        // After removal, read finds no text and returns an empty array.
        LocalStorage.getInstance(context).remove(KEY);
    }

    private static JSONArray read(Context context) {
        String text = LocalStorage.getInstance(context).getString(KEY);
        // An absent key reads back from LocalStorage as an empty string, which lands here.
        if (Utils.isEmpty(text)) {
            return new JSONArray();
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
