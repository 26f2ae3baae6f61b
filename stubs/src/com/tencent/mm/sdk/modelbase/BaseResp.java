// Stands in for the WeChat SDK's BaseResp: WeChat's answer to a request. None comes from this stand-in; a test may build one and post it on EventBus.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /** 0 is success. */
    public int errCode;
}
