/*
 * Wraps asynchronous GET requests with fixed headers, an HTTP cache expiry and, for multi-hospital
 * screens, pid and hid query parameters, then sends the reply through one shared response handler.
 * Each public request method calls executeGet, which builds headers through addCommonHeaders,
 * extends the URL through appendQueryParam and sends the request. On success, handleResponse logs
 * the exchange and reads code and message from the JSON body. A BaseActivity context may then show
 * an alert or toast, and code -3 clears the stored login. The body is finally parsed into the
 * requested class and passed to the DataCallBack.
 */
package com.quavemex.leyi.tools;

import android.content.Context;

import com.quavemex.leyi.BaseActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对xutils的网络操作进行封装
 */
public class NetConWithCache {
    public static String charset = "UTF-8";

    /**
     * 返回数据对象
     *
     * @param back 数据接口
     * @param cls  数据解析类，传空则只返回未解析数据
     */
    public static <T> void requestHospitalConfig(Context context,
                                                 DataCallBack back, Class<T> cls) {
        // No token, and pid and hid both requested; cachemills is 0, so executeGet falls back to
        // the one-week cache expiry.
        executeGet(context, "http://api.clinic-service.example/hospital/config", false, true, true, back, cls, 0);
    }

    public static <T> void requestScheduleByDay(Context context, String dmid, String date,
                                                DataCallBack back, Class<T> cls, int cachemills) {

        // The URL already carries "?dmid=", so any pid or hid added later is joined with "&". A
        // cachemills of zero or less also falls back to one week.
        executeGet(context, "http://api.clinic-service.example/schedule/getDay?dmid=" + dmid + "&date=" + date, false, true, true, back, cls, cachemills);
    }

    /**
     * 对网络数据返回的结果进行解析，返回指定类型的对象
     */
    private static <T> void executeGet(final Context context, String url, boolean needToken,
                                       boolean needPid, boolean needHid,
                                       final DataCallBack back, final Class<T> cls, long cachemills) {
        L.log("netcon get >>>>>> " + url);

        // The constructor argument is the request timeout in milliseconds, here 15 seconds.
        HttpUtils mHttpUtils = new HttpUtils(15000);
        // 设置缓存
        if (cachemills > 0) {
            mHttpUtils.configCurrentHttpCacheExpiry(cachemills);
        } else {
            // 604800000 = 7 × 24 × 3600 × 1000 ms, one week.
            mHttpUtils.configCurrentHttpCacheExpiry(604800000L); // 一周
        }
        RequestParams params = new RequestParams();
        // The returned header text is captured by the callback so that handleResponse can log it
        // next to the reply.
        final String headersdata = addCommonHeaders(params, context, needToken,
                needPid, needHid);
        // Only a BaseActivity flagged multiHospital gets pid and hid in the query. A
        // single-hospital BaseActivity gets fixed PID and HID headers in addCommonHeaders instead,
        // and any other Context gets neither.
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).multiHospital) {
                if (needPid) {
                    url = appendQueryParam(url, "pid", Constants
                            .getPid((BaseActivity) context));
                }
                if (needHid) {
                    url = appendQueryParam(url, "hid", Constants
                            .getHid((BaseActivity) context));
                }
            }
        }
        // url is reassigned above, so the anonymous callback needs this final copy. The same
        // string is also sent, which keeps the logged URL and the requested URL identical.
        final String realurl = url;
        RequestCallBack<String> requestCallBack = new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A GET has no body parameters, so an empty string fills the logged param slot.
                handleResponse(context, realurl, headersdata, "",
                        responseInfo.result, cls, back);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A transport failure gives the caller no error details, and a null callback is
                // simply skipped.
                if (back != null) {
                    back.onFailure();
                }
            }
        };
        // send returns at once; the outcome arrives only through requestCallBack.
        mHttpUtils.send(HttpRequest.HttpMethod.GET, realurl,
                params, requestCallBack);
    }

    /**
     * 向header中添加公共的参数，如平台id、版本号、当前用户token
     *
     * @param params                参数对象
     * @param context               上下文
     * @param needToken             是否添加token
     * @param needPid 是否需要pid（此处仅记录到日志）
     * @param needHid               是否需要hid（此处未使用）
     * @return 用于日志的header内容
     */
    static String addCommonHeaders(RequestParams params, Context context,
                                           boolean needToken, boolean needPid,
                                           boolean needHid) {
        // headersdata is a readable copy of the headers, used only for logging and for the value
        // handed back to the caller.
        String headersdata = "";
        params.addHeader("APPVER", Utils.getAppVersion(context));
        params.addHeader("APIVER", "20141127");
        params.addHeader("channel", "baJfgkRJWgk");
        params.addHeader("os", "android");
        String xpackage = context.getPackageName();
        // The fixed PID and HID headers go only to a BaseActivity that is not multiHospital, the
        // mirror case of the query parameters in executeGet.
        if (context instanceof BaseActivity && !((BaseActivity) context).multiHospital) {
            params.addHeader("PID", "eQ3CloVAaTj");
            params.addHeader("HID", "d7YJg9tdDbH");
        }
        params.addHeader("platform", "eQ3CloVAaTj");
        params.addHeader("package", xpackage);
        headersdata += "APPVER=" + Utils.getAppVersion(context) + "\n";
        headersdata += "APIVER=20141127\n";
        headersdata += "package=" + xpackage + "\n";
        headersdata += "channel=baJfgkRJWgk\n";
        headersdata += "os=android\n";
        headersdata += "platform=eQ3CloVAaTj\n";
        headersdata += "needPid  ====" + needPid + "\n";
        L.log("\u63d0\u4ea4\u7684headers \u6570\u636e =====  " + headersdata);
        // UID and TOKEN are sent only when needToken is true. The token value is replaced by ***
        // in the returned text.
        if (needToken) {
            params.addHeader("UID", UserUtils.getUid(context));
            headersdata += "UID=" + UserUtils.getUid(context) + "\n";
            params.addHeader("TOKEN", UserUtils.getToken(context));
            // token不写入日志
            headersdata += "TOKEN=***\n";
        }
        L.log("\u63d0\u4ea4\u7684headers \u6570\u636e =====  " + headersdata);
        return headersdata;
    }

    /**
     * Appends key=value with "?" or "&", depending on whether the URL already has a query. For
     * example, "/config" with pid=7 gives "/config?pid=7", and "/getDay?dmid=5" gives
     * "/getDay?dmid=5&pid=7". An empty URL is returned unchanged.
     */
    static String appendQueryParam(String url, String key, String value) {
        if (!Utils.isEmpty(url)) {
            if (url.contains("?")) {
                url += "&" + key + "=" + value;
            } else {
                url += "?" + key + "=" + value;
            }
        }
        return url;
    }

    /**
     * 请求处理逻辑框架
     */
    static <T> void handleResponse(Context context, String url, String headers,
                                   String param, String result, Class<T> cls,
                                   DataCallBack back) {
        // The reply is logged before any parsing, so it appears in the log even when parsing later
        // throws.
        logResponse(url, headers, param, result);

        try {
            // 异常情况的统一处理

            if (context instanceof BaseActivity) {
                // In debug builds only, a raw body containing "exception" is shown in full as a
                // toast.
                if (L.isDebug && result.contains("exception")) {
                    ((BaseActivity) context).showToast(result);
                }
            }
            // getResultCode returns 0 when the body has no "code", so a body with only a message
            // falls into the alert case below.
            int resultcode = getResultCode(result);
            String message = getResultMessage(result);

            if (context instanceof BaseActivity) {
                if (!Utils.isEmpty(message)) {
                    // Runs only for a non-empty message. Code 0 shows a modal alert, code 1 shows
                    // a toast, and any other code shows nothing.
                    switch (resultcode) {
                        case 0:
                            ((BaseActivity) context)
                                    .showAlert(null, getResultMessage(result), null, "知道了", null);
                            break;

                        case 1:
                            // The query string is cut off before comparing, so the schedule-by-day
                            // URL skips the toast whatever its dmid, date, pid or hid.
                            if (url.split("\\?")[0]
                                    .equals("http://api.clinic-service.example/schedule/getDay"))
                                break;
                            ((BaseActivity) context).showToast(message);
                            break;

                        default:
                            break;
                    }
                }
            }
            // 登录信息失效
            if (resultcode == -3) {
                // The login is cleared whatever the context type, before the callback runs.
                UserUtils.clearLoginInfo(context);
            }
            if (back != null) {
                // With a null cls the callback gets only the raw string and null data.
                if (cls != null) {

                    back.onSuccess(GsonUtil.fromJson(result, cls), result);
                } else {
                    back.onSuccess(null, result);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a non-JSON body or a failed Gson parse, ends in
            // onSuccess(null, "") rather than onFailure. Callers must therefore handle null data
            // with an empty string on the success path.
            e.printStackTrace();
            if (back != null) {
                back.onSuccess(null, "");
            }
        }
    }

    static int getResultCode(String result) throws JSONException {
        int code = 0;
        // The "code" check is a plain substring test. A non-JSON body containing that word, or a
        // JSON body where it appears only inside a value, makes the parse or getInt throw.
        // handleResponse catches that exception.
        if (!Utils.isEmpty(result) && result.contains("code")) {
            JSONObject jsonObject = new JSONObject(result);
            code = jsonObject.getInt("code");
        }
        return code;
    }

    static String getResultMessage(String result) throws JSONException {
        String msg = "";
        // The substring test works as in getResultCode; a failed parse or a missing key throws to
        // handleResponse.
        if (!Utils.isEmpty(result) && result.contains("message")) {
            JSONObject jsonObject = new JSONObject(result);
            msg = jsonObject.getString("message");
        }
        return msg;
    }

    /**
     * Joins URL, headers, params and body with newlines into one log entry.
     */
    static void logResponse(String url, String headers, String param, String result) {
        String logstr = "";
        logstr += url + "\n";
        logstr += headers + "\n";
        logstr += param + "\n";
        logstr += result;
        L.log(logstr);
    }
}
