// Stands in for the WeChat SDK's BaseResp: WeChat's answer to a request, handed to the app's entry activity.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /** 0 is success. */
    public int errCode;
}
