// Stands in for the Tencent XG push SDK's XGPushBaseReceiver: a BroadcastReceiver that hands the push intents below to its callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The intents (whoever stands in for the push service sends them, e.g. a test):
 * <ul>
 * <li>{@link #ACTION_REGISTER_RESULT}: extras {@link #EXTRA_ERROR_CODE}, {@link #EXTRA_TOKEN}</li>
 * <li>{@link #ACTION_UNREGISTER_RESULT}: {@link #EXTRA_ERROR_CODE}</li>
 * <li>{@link #ACTION_SET_TAG_RESULT}, {@link #ACTION_DELETE_TAG_RESULT}: {@link #EXTRA_ERROR_CODE}, {@link #EXTRA_TAG_NAME}</li>
 * <li>{@link #ACTION_TEXT_MESSAGE}: {@link #EXTRA_CONTENT}, {@link #EXTRA_CUSTOM_CONTENT} (JSON)</li>
 * <li>{@link #ACTION_NOTIFICATION_CLICKED}: {@link #EXTRA_CONTENT}, {@link #EXTRA_CUSTOM_CONTENT} (JSON),
 * {@link #EXTRA_ACTION_TYPE} (an XGPushClickedResult type)</li>
 * <li>{@link #ACTION_NOTIFICATION_SHOWED}: none read</li>
 * </ul>
 * A missing error code means {@link #SUCCESS}.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;

    public static final String ACTION_REGISTER_RESULT = "com.tencent.android.tpush.action.REGISTER_RESULT";
    public static final String ACTION_UNREGISTER_RESULT = "com.tencent.android.tpush.action.UNREGISTER_RESULT";
    public static final String ACTION_SET_TAG_RESULT = "com.tencent.android.tpush.action.SET_TAG_RESULT";
    public static final String ACTION_DELETE_TAG_RESULT = "com.tencent.android.tpush.action.DELETE_TAG_RESULT";
    public static final String ACTION_TEXT_MESSAGE = "com.tencent.android.tpush.action.TEXT_MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.tencent.android.tpush.action.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_SHOWED = "com.tencent.android.tpush.action.NOTIFICATION_SHOWED";

    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_TAG_NAME = "tagName";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";
    public static final String EXTRA_ACTION_TYPE = "actionType";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, SUCCESS);
        String tagName = intent.getStringExtra(EXTRA_TAG_NAME);
        if (ACTION_REGISTER_RESULT.equals(action)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult(intent));
        } else if (ACTION_UNREGISTER_RESULT.equals(action)) {
            onUnregisterResult(context, errorCode);
        } else if (ACTION_SET_TAG_RESULT.equals(action)) {
            onSetTagResult(context, errorCode, tagName);
        } else if (ACTION_DELETE_TAG_RESULT.equals(action)) {
            onDeleteTagResult(context, errorCode, tagName);
        } else if (ACTION_TEXT_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent));
        } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent));
        } else if (ACTION_NOTIFICATION_SHOWED.equals(action)) {
            onNotifactionShowedResult(context, new XGPushShowedResult());
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
