/*
 * Receives the Tencent XG push callbacks for registration, tags, notifications and pass-through
 * messages. Only the notification-click callback changes app state: it stores the action from the
 * notification's custom content on Home for Home to act on. The tag, register and unregister
 * callbacks build status text in local variables. The text-message callback only logs. None of
 * them touch shared state.
 */
package com.quavemex.leyi.receiver;

import android.content.Context;
import android.util.Log;

import com.quavemex.leyi.Home;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.L;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送, 收到消息后的跳转
 */
public class PushReceiver extends XGPushBaseReceiver {

    /**
     * 修改Action
     *
     * @param action
     */
    private void setHomeAction(String action) {
        // Home.pushAction is static, so the value written here stays until something overwrites it
        // and is tied to no particular Home instance.
        Home.pushAction = action;
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        String text = "";
        if (context == null) {
            return;
        }
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        // Both arguments are required; if either is null, nothing is logged and Home's action is
        // left as it was.
        if (context == null || message == null) {
            return;
        }
        L.log("onNotifactionClickedResult === " + message + "\n" + message.getContent() + "\n" + message.getCustomContent());
        String text = "";
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            text = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        L.log("custom push content === " + customContent);
        // Empty or missing custom content skips parsing. Malformed JSON is caught and printed, so
        // the callback still reaches the action update below.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // 读取key对应的值
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d("jdoe", "get custom value:" + value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //更新Home的action（清除通知时不打开页面）
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            setHomeAction(JSONUtils.getString(customContent, "action", ""));
        }
    }

    /**
     * Showing a notification needs no handling here; only the click callback reacts.
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
        String text = "";
        if (context == null || result == null) {
            return;
        }
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = result + "注册成功";
            // 在这里拿token
            String token = result.getToken();
        } else {
            text = result + "注册失败，错误码：" + errorCode;
        }
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        String text = "";
        if (context == null) {
            return;
        }
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        L.log("收到消息:" + message.toString());
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Same key lookup as in the click callback, but a pass-through message never updates
        // Home's action.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // 读取key对应的值
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d("jdoe", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        String text = "";
        if (context == null) {
            return;
        }
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
    }


}
