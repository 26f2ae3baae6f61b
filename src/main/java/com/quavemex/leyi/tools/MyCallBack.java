/*
 * Callback with no payload, only success or failure.
 */
package com.quavemex.leyi.tools;

/**
 * 简单回调
 */
public interface MyCallBack {
    void onSuccess();

    void onFailure();
}
