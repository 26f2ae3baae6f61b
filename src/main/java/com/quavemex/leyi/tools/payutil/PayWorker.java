/*
 * Runs one online payment for a bill. showPayOnlines records this worker in the static paying
 * field and opens PaymentList. handlePayOnline then sends a WeChat pay request, and handlePayResp
 * reports the result and clears paying. Either handler returns at once on any other worker, so
 * only the worker that opened the list acts. The onRegSuccess methods instead open RegisterResult
 * and close the current screen.
 */
package com.quavemex.leyi.tools.payutil;

import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.activity.PaymentList;
import com.quavemex.leyi.activity.RegisterResult;
import com.quavemex.leyi.bean.skddetail.Bill;
import com.quavemex.leyi.bean.skddetail.PayOnline;
import com.quavemex.leyi.model.RegHospital;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 在线支付：选支付方式（PaymentList），向微信下单，处理微信的支付结果。
 * 选中的方式（PayOnline）和微信的结果（BaseResp）经 EventBus 到达界面，界面交给这里。
 */
public class PayWorker {
    private BaseActivity activity;
    private Bill bill;
    /**
     * 来自预约流程
     */
    private boolean fromRegister;
    /**
     * 正在支付的 worker：事件不带账单，每个活着的界面都会收到，只有它处理
     */
    private static PayWorker paying;

    public PayWorker(BaseActivity activity, Bill bill, boolean fromRegister) {
        this.activity = activity;
        this.bill = bill;
        this.fromRegister = fromRegister;
    }

    public Bill getBill() {
        return bill;
    }

    public void setBill(Bill bill) {
        this.bill = bill;
    }

    /**
     * 打开支付方式列表，选中的方式由 handlePayOnline 处理
     */
    public void showPayOnlines(ArrayList<PayOnline> payOnlines) {
        // This is set before the list opens; a later showPayOnlines from another worker takes the
        // payment over.
        paying = this;
        PaymentList.start(activity, payOnlines, bill.getBody(), bill.getTotalFee());
    }

    /**
     * 向微信发出支付请求；结果由 handlePayResp 处理
     */
    public void handlePayOnline(PayOnline payOnline) {
        if (paying != this) {
            return;
        }
        // The app id comes from the manifest meta-data key WX_APP_ID, read through the activity's
        // appInfo.
        String appId = activity.appInfo.metaData.getString("WX_APP_ID");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.extData = bill.getUpid();
        api.sendReq(req);
    }

    /**
     * 微信支付结果，errCode 0 为成功
     */
    public void handlePayResp(BaseResp resp) {
        if (paying != this) {
            return;
        }
        // paying is cleared before the toast, so a second response for the same payment is
        // ignored.
        paying = null;
        if (resp.errCode == 0) {
            activity.showToast("支付成功");
        } else {
            activity.showToast("支付未完成");
        }
    }

    /**
     * 预约成功，进入预约结果（需在线支付的在那里支付）
     */
    public void onRegSuccess(String rid) {
        RegisterResult.start(activity, rid, fromRegister, false);
        // finish runs after RegisterResult starts, so pressing back on the result skips this
        // screen.
        activity.finish();
    }

    public void onRegSuccessWithHospital(String rid, RegHospital hospital) {
        RegisterResult.start(activity, rid, fromRegister, false, hospital);
        activity.finish();
    }
}
