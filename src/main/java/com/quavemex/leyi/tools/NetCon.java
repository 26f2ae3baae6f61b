/*
 * Builds request URLs and form bodies for the server's endpoints and sends them asynchronously
 * over HTTP. Each public method picks a path, query or form pairs, and three flags: whether to
 * send a token, and whether to add pid and hid. Most go through get or post into send;
 * bindHospital calls send directly. send adds the common headers through NetConWithCache and
 * appends pid and hid only for a multi-hospital BaseActivity. It then calls showLoading and passes
 * each reply to NetConWithCache.handleResponse, or calls onFailure when the request fails. Two
 * methods, the department groups and the banners, put their own callback in front of the caller's.
 */
package com.quavemex.leyi.tools;

import android.content.Context;
import android.net.Uri;

import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.citybean.Item;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.bean.sd.Datum;
import com.quavemex.leyi.bean.sd.SdBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器接口，读取用GET，提交用POST表单。
 * 回调：请求前 showLoading()，有回复时 onSuccess(bean, 原始数据)（未传解析类时 bean 为空），请求失败时 onFailure()；回调可为空。
 */
public class NetCon {
    /**
     * url() appends paths such as "hospital/list" straight onto this base, so it must end with a
     * slash.
     */
    private static final String HOST = "http://api.clinic-service.example/";

    /**
     * 科室列表的回调：分组名 → 科室（Item.city 为科室名）
     */
    public interface IDataHandler {
        void onDataLoaded(Map<String, ArrayList<Item>> data);

        /**
         * Called from the wrapping callback's onFailure; nothing is passed.
         */
        void onDataFailed();
    }

    // ---------------- 医院 ----------------

    public static <T> void getHospitalList(Context context, String keyword, String city, int size, int start,
                                           DataCallBack back, Class<T> cls) {
        get(context, url("hospital/list", "keyword", keyword, "city", city, "size", size, "start", start),
                false, false, false, back, cls);
    }

    /**
     * byDistance picks the sort: true sends sort=distance and false sends sort=level. lat and lng
     * are sent either way.
     */
    public static <T> void getHospitalList(Context context, int size, int offset, String city, boolean byDistance,
                                           double lat, double lng, DataCallBack back, Class<T> cls) {
        get(context, url("hospital/list", "size", size, "start", offset, "city", city,
                "sort", byDistance ? "distance" : "level", "lat", lat, "lng", lng), false, false, false, back, cls);
    }

    /**
     * offset is sent under the name start. A null region becomes an empty value.
     */
    public static <T> void requestNearbyHospitals(Context context, int size, int offset, double lat, double lng,
                                                  String region, DataCallBack back, Class<T> cls) {
        get(context, url("hospital/nearby", "size", size, "start", offset, "lat", lat, "lng", lng, "region", region),
                false, false, false, back, cls);
    }

    /**
     * Same paging names as the other hospital lists: size, then start.
     */
    public static <T> void searchHospitals(Context context, String keyword, String region, int size, int offset,
                                           DataCallBack back, Class<T> cls) {
        get(context, url("hospital/search", "keyword", keyword, "region", region, "size", size, "start", offset),
                false, false, false, back, cls);
    }

    /**
     * Asks for both pid and hid, which send appends only for a multi-hospital BaseActivity. No
     * token is sent.
     */
    public static <T> void getHospitalHome(Context context, DataCallBack back, Class<T> cls) {
        get(context, url("website/hospitalHome"), false, true, true, back, cls);
    }

    /**
     * No bean class is given, so the caller works from the raw reply text.
     */
    public static void getHospitalGuide(Context context, DataCallBack back) {
        get(context, url("website/guide"), false, true, true, back, null);
    }

    /**
     * 请求完整地址（页面数据）
     */
    public static void getByUrl(Context context, String url, DataCallBack back) {
        get(context, url, UserUtils.isLogin(context), true, true, back, null);
    }

    // ---------------- 科室、医生、排班 ----------------

    public static <T> void getDepartmentList(Context context, String pid, DataCallBack back, Class<T> cls) {
        get(context, url("department/list", "parent", pid), false, true, true, back, cls);
    }

    /**
     * 科室按分组转为 分组名 → 科室 的有序表；无数据时为 null
     */
    public static <T> void getDepartmentList(Context context, String hospitalId, final IDataHandler handler,
                                             Class<T> cls) {
        get(context, url("department/list", "hid", hospitalId), false, true, false, new DataCallBack<SdBean>() {
            // The loading stage is swallowed, so this call shows no loading state.
            @Override
            public void showLoading() {
            }

            @Override
            public void onSuccess(SdBean bean, String json) {
                // A missing bean or missing group list gives the handler null rather than an empty
                // map.
                handler.onDataLoaded(bean == null || bean.getData() == null ? null : toDeptMap(bean.getData()));
            }

            @Override
            public void onFailure() {
                // handler is called without a null check, so it must be non-null.
                handler.onDataFailed();
            }
        }, SdBean.class);
    }

    /**
     * The query order is city, department, lng, lat, date. QuckHospitalController passes longitude
     * before latitude to match.
     */
    public static <T> void requestDepartments(Context context, String city, String department, double lng,
                                              double lat, String date, DataCallBack back, Class<T> cls) {
        get(context, url("department/search", "city", city, "department", department, "lng", lng, "lat", lat,
                "date", date), false, false, false, back, cls);
    }

    /**
     * Asks for pid and hid but no token.
     */
    public static <T> void getDoctorCalendar(Context context, String dmid, DataCallBack back, Class<T> cls) {
        get(context, url("schedule/calendar", "dmid", dmid), false, true, true, back, cls);
    }

    /**
     * Sends the token only when UserUtils reports a login.
     */
    public static <T> void getDoctorDetail(Context context, String did, String time, DataCallBack back,
                                           Class<T> cls) {
        get(context, url("doctor/detail", "did", did, "time", time), UserUtils.isLogin(context), false, false,
                back, cls);
    }

    /**
     * Same token rule as getDoctorDetail: a token is added only for a logged-in user.
     */
    public static <T> void getSkdDetail(Context context, String tpId, DataCallBack back, Class<T> cls) {
        get(context, url("schedule/detail", "tpid", tpId), UserUtils.isLogin(context), false, false, back, cls);
    }

    /**
     * No token and no pid or hid; keyword and city are URL-encoded by url().
     */
    public static <T> void searchAll(Context context, String keyword, String city, DataCallBack back, Class<T> cls) {
        get(context, url("search/all", "keyword", keyword, "city", city), false, false, false, back, cls);
    }

    public static <T> void getGuideQuestion(Context context, String uid, DataCallBack back, Class<T> cls) {
        get(context, url("guide/question", "uid", uid), false, false, false, back, cls);
    }

    // ---------------- 关注 ----------------

    public static <T> void followDoctor(Context context, String did, DataCallBack back, Class<T> cls) {
        // POSTs made through post never get pid or hid, because post passes false for both.
        post(context, url("follow/add"), form("did", did), true, back, cls);
    }

    public static <T> void cancelFollow(Context context, String did, DataCallBack back, Class<T> cls) {
        post(context, url("follow/cancel"), form("did", did), true, back, cls);
    }

    /**
     * Asks for the token without checking the login first, unlike getDoctorDetail.
     */
    public static <T> void getFollowStatus(Context context, String did, DataCallBack back, Class<T> cls) {
        get(context, url("follow/status", "did", did), true, false, false, back, cls);
    }

    /**
     * Paged by start and size, with the token.
     */
    public static <T> void requestFollowList(Context context, int start, int size, DataCallBack back, Class<T> cls) {
        get(context, url("follow/list", "start", start, "size", size), true, false, false, back, cls);
    }

    // ---------------- 资讯、城市、首页 ----------------

    public static <T> void getInfoDrList(Context context, int offset, DataCallBack back, Class<T> cls) {
        get(context, url("information/doctors", "offset", offset), false, false, false, back, cls);
    }

    /**
     * Same path as getInfoDrList, with an added hid query value.
     */
    public static <T> void getInfoDrListByHid(Context context, String hid, int offset, DataCallBack back,
                                              Class<T> cls) {
        get(context, url("information/doctors", "offset", offset, "hid", hid), false, false, false, back, cls);
    }

    /**
     * offset and pid both go into the query string; this pid is explicit, not added by send.
     */
    public static <T> void getNewsList(Context context, int offset, String pid, DataCallBack back, Class<T> cls) {
        get(context, url("information/news", "offset", offset, "pid", pid), false, false, false, back, cls);
    }

    public static <T> void getCityList(Context context, DataCallBack back, Class<T> cls) {
        get(context, url("city/list"), false, false, false, back, cls);
    }

    /**
     * The keyword is percent-encoded by url(), so spaces and non-ASCII text reach the server
     * intact.
     */
    public static <T> void searchCity(Context context, String keyword, DataCallBack back, Class<T> cls) {
        get(context, url("city/search", "keyword", keyword), false, false, false, back, cls);
    }

    /**
     * 回复保存在 key_home_banner，首页下次从这里读取
     */
    public static void requestBanners(final Context context, String city, final DataCallBack back) {
        get(context, url("banner/list", "city", city), false, false, false, new DataCallBack<Object>() {
            @Override
            public void showLoading() {
                // Each stage is forwarded only when a caller callback exists, so back may be null.
                if (back != null) back.showLoading();
            }

            @Override
            public void onSuccess(Object o, String json) {
                // Stores the raw reply before forwarding it, whether or not a caller is listening.
                LocalStorage.getInstance(context).putString("key_home_banner", json);
                if (back != null) back.onSuccess(o, json);
            }

            @Override
            public void onFailure() {
                // On failure nothing is stored, so the earlier saved banners stay.
                if (back != null) back.onFailure();
            }
        }, null);
    }

    /**
     * Requires the token; no bean class, so only raw text comes back.
     */
    public static void getMessageCount(Context context, DataCallBack back) {
        get(context, url("message/count"), true, false, false, back, null);
    }

    // ---------------- 消息 ----------------

    public static <T> void getMessages(Context context, String typeId, String timestamp, DataCallBack back,
                                       Class<T> cls) {
        get(context, url("message/list", "typeId", typeId, "timestamp", timestamp), true, false, false, back, cls);
    }

    /**
     * Requires the token; no query values.
     */
    public static <T> void getMessageCatalog(Context context, DataCallBack back, Class<T> cls) {
        get(context, url("message/catalog"), true, false, false, back, cls);
    }

    /**
     * id goes into the query string; requires the token.
     */
    public static <T> void getMsgDetail(Context context, String id, DataCallBack back, Class<T> cls) {
        get(context, url("message/detail", "id", id), true, false, false, back, cls);
    }

    /**
     * 标记已读，module 为 assay、registered、account
     */
    public static void markAsRead(Context context, String module, String id) {
        // Fire-and-forget: no callback and no bean class, so the caller never learns whether the
        // mark succeeded.
        post(context, url("message/read"), form("module", module, "id", id), true, null, null);
    }

    // ---------------- 就诊人 ----------------

    public static <T> void getPatientList(Context context, DataCallBack back, Class<T> cls) {
        get(context, url("patient/list"), true, false, false, back, cls);
    }

    public static <T> void addPatient(Context context, List<BasicNameValuePair> params, DataCallBack back,
                                      Class<T> cls) {
        // The caller's pairs are posted as given, with the token.
        post(context, url("patient/add"), params, true, back, cls);
    }

    public static <T> void updatePatient(Context context, List<BasicNameValuePair> params, DataCallBack back,
                                         Class<T> cls) {
        // Same form handling as addPatient, on the update path.
        post(context, url("patient/update"), params, true, back, cls);
    }

    public static <T> void deletePatient(Context context, String upid, DataCallBack back, Class<T> cls) {
        // upid is the same key that requestQueue and getHospTimeline send.
        post(context, url("patient/delete"), form("upid", upid), true, back, cls);
    }

    /**
     * 绑定就诊卡。gons 为空时服务器返回需要填写的字段（code 2）
     */
    public static <T> void bindHospital(Context context, List<BasicNameValuePair> params, String gons,
                                        DataCallBack back, Class<T> cls) throws UnsupportedEncodingException {
        // Copying params means adding gons does not change the caller's list.
        List<BasicNameValuePair> body = new ArrayList<BasicNameValuePair>(params);
        // gons goes last, after the caller's pairs.
        body.add(new BasicNameValuePair("gons", gons));
        // Calls send directly instead of post. This is the only POST here that also gets pid and
        // hid.
        send(context, HttpRequest.HttpMethod.POST, url("patient/bindHospital"), body, true, true, true, back, cls);
    }

    /**
     * offset is a String here, unlike the int offsets elsewhere. Needs the token, pid and hid.
     */
    public static <T> void getHospTimeline(Context context, String upid, String offset, DataCallBack back,
                                           Class<T> cls) {
        get(context, url("patient/timeline", "upid", upid, "offset", offset), true, true, true, back, cls);
    }

    // ---------------- 账号 ----------------

    public static <T> void sendVcode(Context context, String phone, DataCallBack back, Class<T> cls) {
        // Same endpoint as the two methods below but with no type field. The token is sent only
        // when logged in.
        post(context, url("user/vcode"), form("phone", phone), UserUtils.isLogin(context), back, cls);
    }

    public static <T> void getRegVcode(Context context, String phone, DataCallBack back, Class<T> cls) {
        // type=register; no token.
        post(context, url("user/vcode"), form("phone", phone, "type", "register"), false, back, cls);
    }

    public static <T> void getFindPwdVcode(Context context, String phone, DataCallBack back, Class<T> cls) {
        // type=resetpwd; no token.
        post(context, url("user/vcode"), form("phone", phone, "type", "resetpwd"), false, back, cls);
    }

    public static <T> void login(Context context, String phone, String pwd, DataCallBack back, Class<T> cls) {
        // Sent with no token.
        post(context, url("user/login"), form("phone", phone, "pwd", pwd), false, back, cls);
    }

    public static <T> void loginByVcode(Context context, String phone, String vcode, DataCallBack back,
                                        Class<T> cls) {
        post(context, url("user/loginByVcode"), form("phone", phone, "vcode", vcode), false, back, cls);
    }

    public static <T> void register(Context context, String phone, String pwd, String vcode, DataCallBack back,
                                    Class<T> cls) {
        // phone, pwd and vcode go in one form, with no token.
        post(context, url("user/register"), form("phone", phone, "pwd", pwd, "vcode", vcode), false, back, cls);
    }

    public static <T> void resetPassword(Context context, String phone, String pwd, String vcode,
                                         DataCallBack back, Class<T> cls) {
        // Same fields as register, on the reset path.
        post(context, url("user/resetPassword"), form("phone", phone, "pwd", pwd, "vcode", vcode), false, back,
                cls);
    }

    public static <T> void logout(Context context, DataCallBack back, Class<T> cls) {
        // form() with no pairs gives an empty list, so this POST carries only headers and the
        // token.
        post(context, url("user/logout"), form(), true, back, cls);
    }

    /**
     * Requires the token; raw reply only.
     */
    public static void requestUserInfo(Context context, DataCallBack back) {
        get(context, url("user/info"), true, false, false, back, null);
    }

    // ---------------- 设置 ----------------

    public static <T> void checkUpdate(Context context, DataCallBack back, Class<T> cls) {
        get(context, url("app/checkUpdate", "version", Utils.getAppVersion(context)), false, false, false, back,
                cls);
    }

    /**
     * No token and no query values.
     */
    public static <T> void getQrCode(Context context, DataCallBack back, Class<T> cls) {
        get(context, url("app/qrcode"), false, false, false, back, cls);
    }

    public static <T> void submitFeedback(Context context, String content, DataCallBack back, Class<T> cls) {
        // Token only when logged in, so feedback can be posted either way.
        post(context, url("app/feedback"), form("content", content), UserUtils.isLogin(context), back, cls);
    }

    // ---------------- 挂号 ----------------

    public static <T> void loadTktList(Context context, String queryId, int offset, int pageSize,
                                       DataCallBack back, Class<T> cls) {
        get(context, url("registered/list", "queryId", queryId, "offset", offset, "size", pageSize), true, false,
                false, back, cls);
    }

    /**
     * rid goes into the query string; requires the token.
     */
    public static <T> void getTicketDetail(Context context, String rid, DataCallBack back, Class<T> cls) {
        get(context, url("registered/detail", "rid", rid), true, false, false, back, cls);
    }

    public static <T> void cancelTicket(Context context, String rid, DataCallBack back, Class<T> cls) {
        // rid goes in the form body of a token POST.
        post(context, url("registered/cancel"), form("rid", rid), true, back, cls);
    }

    /**
     * 提交挂号。服务器 code 2 表示还需填写字段
     */
    public static <T> void tktReg(Context context, String tpId, String upid, String pay, String gons,
                                  DataCallBack back, Class<T> cls) throws UnsupportedEncodingException {
        // The form holds tpid, upid, pay and gons, in that order.
        post(context, url("registered/submit"), form("tpid", tpId, "upid", upid, "pay", pay, "gons", gons), true,
                back, cls);
    }

    // ---------------- 排队、化验、账单 ----------------

    public static <T> void requestQueue(Context context, Patient patient, int refresh, DataCallBack back,
                                        Class<T> cls) {
        get(context, url("queue/list", "upid", patient == null ? "" : patient.getUpid(), "refresh", refresh), true,
                false, false, back, cls);
    }

    /**
     * No bean class; searchType and searchValue are URL-encoded, and start and refresh go as
     * numbers.
     */
    public static void requestAssayList(Context context, String searchType, String searchValue, int start,
                                        int refresh, DataCallBack back) {
        get(context, url("assay/list", "searchType", searchType, "searchValue", searchValue, "start", start,
                "refresh", refresh), true, false, false, back, null);
    }

    /**
     * aid goes into the query string; requires the token.
     */
    public static <T> void getAssayDetail(Context context, String aid, DataCallBack back, Class<T> cls) {
        get(context, url("assay/detail", "aid", aid), true, false, false, back, cls);
    }

    /**
     * type is sent as a number, with the search pair and start.
     */
    public static <T> void requestAccountList(Context context, int type, String searchType, String searchValue,
                                              int start, DataCallBack back, Class<T> cls) {
        get(context, url("account/list", "type", type, "searchType", searchType, "searchValue", searchValue,
                "start", start), true, false, false, back, cls);
    }

    /**
     * paid becomes 1 or 0 in the query.
     */
    public static <T> void getAccountDetail(Context context, String id, boolean paid, DataCallBack back,
                                            Class<T> cls) {
        get(context, url("account/detail", "id", id, "paid", paid ? 1 : 0), true, false, false, back, cls);
    }

    // ---------------- 请求与回复 ----------------

    /**
     * 接口地址，参数成对给出（名、值），值经过编码，空值为 ""
     */
    private static String url(String path, Object... params) {
        // With no pairs the result is HOST plus path, with no query string.
        StringBuilder sb = new StringBuilder(HOST).append(path);
        // Steps by two: params[i] is the name and params[i+1] the value. An odd count reads past
        // the end and throws.
        for (int i = 0; i < params.length; i += 2) {
            // The first pair gets "?" and the rest "&". url("follow/list", "start", 0, "size", 20)
            // gives HOST + "follow/list?start=0&size=20". A null value gives "name=", "a b"
            // becomes "a%20b", and names are not encoded.
            sb.append(i == 0 ? "?" : "&").append(params[i]).append("=")
                    .append(params[i + 1] == null ? "" : Uri.encode(String.valueOf(params[i + 1])));
        }
        return sb.toString();
    }

    /**
     * 表单，参数成对给出（名、值）
     */
    private static List<BasicNameValuePair> form(String... pairs) {
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        // Same pairing as url(), and an odd count throws. Values are not encoded here.
        for (int i = 0; i < pairs.length; i += 2) {
            list.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
        }
        return list;
    }

    /**
     * GET with no body; the three flags pass straight to send.
     */
    private static <T> void get(Context context, String url, boolean needToken, boolean needPid, boolean needHid,
                                DataCallBack back, Class<T> cls) {
        send(context, HttpRequest.HttpMethod.GET, url, null, needToken, needPid, needHid, back, cls);
    }

    private static <T> void post(Context context, String url, List<BasicNameValuePair> body, boolean needToken,
                                 DataCallBack back, Class<T> cls) {
        // Always passes false for pid and hid.
        send(context, HttpRequest.HttpMethod.POST, url, body, needToken, false, false, back, cls);
    }

    /**
     * 加公共header（及token），多医院时在地址后加 pid、hid，表单放入请求体
     */
    private static <T> void send(final Context context, HttpRequest.HttpMethod method, String url,
                                 List<BasicNameValuePair> body, boolean needToken, boolean needPid, boolean needHid,
                                 final DataCallBack back, final Class<T> cls) {
        // Printed only when L.isDebug is true.
        L.log("netcon " + method + " >>>>>> " + url);
        RequestParams params = new RequestParams();
        // The returned header string is kept so it can go to handleResponse with the reply.
        final String headersdata = NetConWithCache.addCommonHeaders(params, context, needToken, needPid, needHid);
        // pid and hid are appended only when the context is a BaseActivity with multiHospital set.
        // Any other context sends the URL unchanged even when the flags are true.
        if (context instanceof BaseActivity && ((BaseActivity) context).multiHospital) {
            if (needPid) {
                url = NetConWithCache.appendQueryParam(url, "pid", Constants.getPid((BaseActivity) context));
            }
            if (needHid) {
                url = NetConWithCache.appendQueryParam(url, "hid", Constants.getHid((BaseActivity) context));
            }
        }
        // body is null for GET, so only POSTs add form fields.
        if (body != null) {
            for (BasicNameValuePair pair : body) {
                params.addBodyParameter(pair.getName(), pair.getValue());
            }
        }
        // A final copy of the possibly rewritten url, since the anonymous callback cannot capture
        // a reassigned local.
        final String realurl = url;
        if (back != null) {
            // showLoading runs on the calling thread before the request starts, so it always comes
            // before any result.
            back.showLoading();
        }
        // A new HttpUtils with a 15000 ms timeout is made for each request.
        new HttpUtils(15000).send(method, realurl, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Gives handleResponse the final URL, the header string, the raw text, the bean
                // class and the callback; what reaches back is decided there.
                NetConWithCache.handleResponse(context, realurl, headersdata, "", responseInfo.result, cls, back);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The failure is logged with the URL and message, and only in debug.
                L.log("netcon failed <<<<<< " + realurl + " " + msg);
                if (back != null) {
                    // The callback is optional, as with markAsRead.
                    back.onFailure();
                }
            }
        });
    }

    /**
     * Turns server department groups into group name → list of citybean Items. Each group becomes
     * one entry, even when it has no items.
     */
    private static Map<String, ArrayList<Item>> toDeptMap(List<Datum> groups) {
        // LinkedHashMap keeps the groups in server order.
        Map<String, ArrayList<Item>> map = new LinkedHashMap<String, ArrayList<Item>>();
        for (Datum group : groups) {
            ArrayList<Item> items = new ArrayList<Item>();
            // A group with null items still gets an empty list.
            if (group.getItems() != null) {
                for (com.quavemex.leyi.bean.sd.Item dept : group.getItems()) {
                    Item item = new Item();
                    // Only the department name is copied, into city; other fields stay unset.
                    item.setCity(dept.getName());
                    items.add(item);
                }
            }
            // The key is the parent, or the letter when the parent is empty. For groups {parent
            // "", letter "A"} and {parent "Surgery"}, the keys are "A" and "Surgery". A repeated
            // key replaces the earlier list but keeps its first position.
            map.put(Utils.isEmpty(group.getParent()) ? group.getLetter() : group.getParent(), items);
        }
        return map;
    }
}
