/*
 * Reads typed values from a JSONObject or from JSON text and falls back to the caller's default.
 * Each String overload parses once with parse and then delegates to the JSONObject overload. parse
 * turns null or invalid text into null, and the getters treat that as a miss.
 */
package com.quavemex.leyi.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 取值; every getter returns the default instead of throwing.
 */
public class JSONUtils {

    public static String getString(JSONObject json, String key, String def) {
        // The isNull check matters because optString would turn a JSON null into the text "null"
        // instead of def.
        if (json == null || !json.has(key) || json.isNull(key)) {
            return def;
        }
        // Non-string values are converted: a stored 12 comes back as "12".
        return json.optString(key, def);
    }

    public static String getString(String json, String key, String def) {
        return getString(parse(json), key, def);
    }

    public static int getInt(JSONObject json, String key, int def) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return def;
        }
        // optInt converts where it can: "7" gives 7 and 3.9 gives 3. Non-numeric text gives def.
        return json.optInt(key, def);
    }

    public static int getInt(String json, String key, int def) {
        return getInt(parse(json), key, def);
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray def) {
        // optJSONArray is null both when the key is missing and when the value is not an array, so
        // an object under the key yields def.
        if (json == null || json.optJSONArray(key) == null) {
            return def;
        }
        return json.optJSONArray(key);
    }

    public static JSONArray getJSONArray(String json, String key, JSONArray def) {
        return getJSONArray(parse(json), key, def);
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject def) {
        // An array or scalar under the key yields def, just as a missing key does.
        if (json == null || json.optJSONObject(key) == null) {
            return def;
        }
        return json.optJSONObject(key);
    }

    public static JSONObject getJSONObject(String json, String key, JSONObject def) {
        return getJSONObject(parse(json), key, def);
    }

    private static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
