package com.quavemex.leyi.tools;

import com.google.gson.Gson;

/**
 * Gson 解析
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * Returns null when the text is not valid JSON for the class.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
