package com.quavemex.leyi.tools;

import com.google.gson.Gson;

/**
 * 对象转换
 */
public class Serializer {

    /**
     * Copies the fields of one bean into a new bean of another class by their JSON names.
     */
    public static <T> T convertFromBean(Object bean, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(bean), cls);
    }
}
