package com.quavemex.leyi.tools;

/**
 * 网络请求回调
 */
public interface DataCallBack<T> {
    /**
     * 请求开始前
     */
    void showLoading();

    /**
     * 请求成功; t is null when no bean class was given, json is the raw reply.
     */
    void onSuccess(T t, String json);

    /**
     * 请求失败
     */
    void onFailure();
}
