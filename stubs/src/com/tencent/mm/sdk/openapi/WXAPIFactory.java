// Stands in for the WeChat SDK's WXAPIFactory. There is no WeChat app here: requests are accepted and dropped, so no sign-in or payment ever completes.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // nothing is sent and no response follows
                return true;
            }
        };
    }
}
