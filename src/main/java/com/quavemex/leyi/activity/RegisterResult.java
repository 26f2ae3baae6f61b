/*
 * Shows one registration ticket's details. initViews sends the detail request for the rid read
 * from the intent, and onSuccess passes the reply to showDetail. showDetail sorts the ticket's
 * items into a person card, detail, fee and pay rows inside linContent and sets which bottom
 * buttons show. The fromGuahao flag selects one of two modes: right after booking, the page shows
 * a result title, an OK bar leading to the history list and, once the hospital config arrives, a
 * visit-guide popup; otherwise it offers cancel and pay actions. Payment goes through a PayWorker
 * built from the ticket's bill, and EventBus events delivered while the activity lives are
 * forwarded to it.
 */
package com.quavemex.leyi.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.Home;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.bean.hospconf.HospConfBean;
import com.quavemex.leyi.bean.hospconf.Info;
import com.quavemex.leyi.bean.skddetail.PayOnline;
import com.quavemex.leyi.bean.tktdetail.Item;
import com.quavemex.leyi.bean.tktdetail.TktDetailBean;
import com.quavemex.leyi.model.RegHospital;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.NetConWithCache;
import com.quavemex.leyi.tools.DensityUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.payutil.PayWorker;
import com.tencent.mm.sdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 预约详情信息页面
 */
public class RegisterResult extends BaseActivity implements DataCallBack<TktDetailBean> {

    @InjectView(R.id.linContents)
    LinearLayout linContent;
    @InjectView(R.id.tvMainTitles)
    TextView tvMainTitle;
    /**
     * Ticket id from the "rid" extra; it is used for the detail request, for marking the ticket
     * read and for cancelling.
     */
    String regId;
    /**
     * 是否是来自提交预约挂号或者已预约挂号
     */
    boolean fromGuahao;
    @InjectView(R.id.linBottomBtn)
    View linBottomBtn;
    @InjectView(R.id.linBottomOk)
    LinearLayout linBottomOk;

    @InjectView(R.id.linRegInfo)
    View linRegInfo;
    @InjectView(R.id.linRule)
    View linRule;

    @InjectView(R.id.tvRegRuleDetail)
    TextView tvRegRuleDetail;

    /**
     * 付款
     */
    @InjectView(R.id.btnPay)
    LinearLayout btnPay;


    /**
     * Created only when the loaded ticket has pay set to 1 and null otherwise, in which case
     * openPayment and both event handlers do nothing.
     */
    private PayWorker payWorker;
    /**
     * 取消挂号
     */
    @InjectView(R.id.btnCancelReg)
    LinearLayout btnCancelReg;

    @InjectView(R.id.fengexian)
    View fengexian;
    @InjectView(R.id.root)
    View root;

    @InjectView(R.id.tvButton)
    TextView tvButton;
    
    /**
     * True when the caller says this ticket was already read. onSuccess then skips markAsRead.
     */
    private boolean bRead;
    /**
     * Pixel spacing converted from 15 dp. It is set in initViews before the detail request goes
     * out, so every row added later uses it.
     */
    private int margin;
    /**
     * Value of the last item flagged copy == 1 in the loaded ticket; clickcopy does nothing while
     * it is empty.
     */
    private String copyText;
    /**
     * Last reply passed to showDetail, stored even when it is null; openPayment reads its pay
     * options from here.
     */
    private TktDetailBean tktDetail;
    /**
     * Set only by the five-argument start; it supplies the popup's tip text and the directions
     * target.
     */
    RegHospital regHospital;
    /**
     * Filled by hospConfCallback; while it is null, the person card's rule link ignores taps.
     */
    HospConfBean hospConf;
    private final HospConfBean emptyHospConf = null;
    
    /**
     * Chooses cancelRegistration's branch: 1 opens the bill list, and any other value asks to
     * cancel the ticket.
     */
    private int mode=0;
    
    /**
     * 显示详情
     *
     * @param tktDetail
     */
    private void showDetail(TktDetailBean tktDetail) {
        // Clearing first keeps a repeated call from stacking a second set of rows.
        linContent.removeAllViews();
        this.tktDetail = tktDetail;
        // With nothing to show, the content stays empty and the button setup below is skipped,
        // leaving the state initViews set.
        if (tktDetail == null || tktDetail.getDatum() == null || tktDetail.getDatum().getItems() == null) {
            return;
        }

        if (tktDetail.getDatum().getPay() == 1) {
            payWorker = new PayWorker(this, tktDetail.getDatum().getBill(), true);
        }

        if (multiHospital) {
            // When the inherited multiHospital flag is set, the ticket's pid and hid are stored
            // through Constants before the hospital config is requested below.
            Constants.savePidAndHid(getApplicationContext(), tktDetail.getDatum().getPid(), tktDetail.getDatum().getHid());
        }

        //先加载一次缓存
        NetConWithCache.requestHospitalConfig(this,hospConfCallback, HospConfBean.class);
        
        // Person, code and status items share one map keyed by type, so a later item of the same
        // type replaces the earlier one. Detail, fee and pay items keep their order in lists.
        HashMap<String, Item> items_person = new HashMap<String, Item>();
        ArrayList<Item> items_datail = new ArrayList<Item>();
        ArrayList<Item> items_fee = new ArrayList<Item>();
        ArrayList<Item> items_pay = new ArrayList<Item>();


        Iterator<Item> iterator = tktDetail.getDatum().getItems().iterator();
        while (iterator.hasNext()) {
            Item mItem = iterator.next();
            // If several items are flagged, the last one's value wins.
            if (mItem.getCopy() == 1) {
                copyText = mItem.getValue();
            }
            if (mItem.getmType().equals("person") || mItem.getmType().equals("code") || mItem.getmType().equals("status")) {
                items_person.put(mItem.getmType(), mItem);
                continue;
            }
            if (mItem.getmType().equals("detail")) {
                items_datail.add(mItem);
                continue;
            }
            if (mItem.getmType().equals("fee")) {
                items_fee.add(mItem);
                continue;
            }
            // Items whose type matches none of the seven checked here are dropped.
            if (mItem.getmType().equals("pay")) {
                items_pay.add(mItem);
                continue;
            }
        }

        if (items_person.size() > 0) {
            addPersonCard(items_person);
        }
        if (items_datail.size() > 0) {
            Iterator<Item> iterator_detail = items_datail.iterator();
            while (iterator_detail.hasNext()) {
                Item mItem = iterator_detail.next();
                addInfoRow(mItem.getKey(), mItem.getValue(), false);
            }

        }
        if (items_fee.size() > 0) {
            // Fee rows are framed by two divider lines; only the first divider gets a bottom
            // margin, which spaces it from the fees.
            View line = LayoutInflater.from(this).inflate(R.layout.leyi_line_view, null);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.bottomMargin = margin;
            line.setLayoutParams(llp);
            linContent.addView(line);
            Iterator<Item> iterator_fee = items_fee.iterator();
            while (iterator_fee.hasNext()) {
                Item mItem = iterator_fee.next();
                addInfoRow(mItem.getKey(), mItem.getValue(), false);
            }

            View line2 = LayoutInflater.from(this).inflate(R.layout.leyi_line_view, null);
            linContent.addView(line2);
        }
        if (items_pay.size() > 0) {
            Iterator<Item> iterator_pay = items_pay.iterator();
            while (iterator_pay.hasNext()) {
                Item mItem = iterator_pay.next();
                // Pay rows use their own layout and top margin (isPay true).
                addInfoRow(mItem.getKey(), mItem.getValue(), true);
            }
        }

        // Button states are set only when viewing an existing ticket; in booking mode initViews
        // has already hidden this bar.
        if (!fromGuahao) {//如果是查看详情
            //进行button状态更改
            if(tktDetail.getDatum().getButton()==0){//可以取消挂号
                btnCancelReg.setVisibility(View.VISIBLE);
            }
            else if(tktDetail.getDatum().getButton()==1){//可以直接就诊
                btnCancelReg.setVisibility(View.VISIBLE);
                tvButton.setText("去科室就诊");
            }
            else{//不可以进行取消挂号
                btnCancelReg.setVisibility(View.GONE);
                fengexian.setVisibility(View.GONE);
            }

            if (tktDetail.getDatum().getPay() == 1) { //可以付款
                btnPay.setVisibility(View.VISIBLE);
            } else{
                btnPay.setVisibility(View.GONE);
                fengexian.setVisibility(View.GONE);
            }
            //如果付款和就诊按钮都隐藏了
            if(btnCancelReg.getVisibility()==View.GONE && btnPay.getVisibility()==View.GONE){
                // For example, button code 3 with pay 0 hides both buttons, so the whole bar goes.
                linBottomBtn.setVisibility(View.GONE);

            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg_result;
    }

    @Override
    public void readIntent(Intent intent) {
        // These keys must match the ones written by the start methods.
        regId = intent.getStringExtra("rid");
        fromGuahao = intent.getBooleanExtra("fromguahao", false);
        bRead = intent.getBooleanExtra("bRead", false);
        // Null when the page was opened through the four-argument start.
        regHospital = (RegHospital) intent.getSerializableExtra("regHospital");
    }

    /**
     * 显示详情
     *
     * @param t
     * @param msg
     */
    @Override
    public void onSuccess(TktDetailBean t, String json) {
        dismissLoading();
        showDetail(t);
        // A ticket already reported as read, or one shown in booking mode, is not marked again.
        if (!bRead && !fromGuahao) {
            markAsRead("registered", regId);
        }

    }

    @Override
    public void initViews() {

        // Booking mode shows the result title, keeps the action bar hidden and shows the OK bar
        // that leads to the history list.
        if (fromGuahao) {//如果是预约挂号过程中
            // 隐藏取消按钮
            btnCancelReg.setVisibility(View.GONE);
            btnPay.setVisibility(View.VISIBLE);
            tvMainTitle.setText("预约结果");
            linBottomBtn.setVisibility(View.GONE);
            linBottomOk.setVisibility(View.VISIBLE);
        } else {
            tvMainTitle.setText(R.string.reg_detail);
        }
        margin = DensityUtils.dpToPx(this, 15.0F);

        // The reply lands in onSuccess or onFailure; both close the loading dialog.
        NetCon.getTicketDetail(this, regId, this, TktDetailBean.class);

    }

    /**
     * 加载详情失败
     */
    @Override
    public void onFailure() {
        dismissLoading();
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // Delegates to the inherited overload with a fixed loading text.
        showLoading("加载中...");
    }

    /**
     * 底部按钮：预约过程中返回，否则去付款
     */
    @OnClick(R.id.btnPay)
    void clickbottom() {
        // In booking mode this button acts as Back; otherwise it opens the pay options.
        if (fromGuahao) {
            onBackPressed();
        } else {
            openPayment();
        }
    }

    /**
     * 取消预约
     */
    @OnClick(R.id.btnCancelReg)
    void clickCancelReg() {
        cancelRegistration();
    }

    /**
     * 预约记录
     */
    @OnClick(R.id.linBottomOk)
    void clicksucc() {
        // Finishing here means Back from the history list does not return to this page.
        startActivity(new Intent(this, RegisterHistoryList.class));
        finish();
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R.id.btnBack)
    void clickback() {
        goBack();
    }

    /**
     * 点击复制按钮
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @OnClick(R.id.btnRight)
    void clickcopy() {
        // Uses the framework clipboard service; when no item was flagged for copying, nothing is
        // copied and no toast appears.
        if (!Utils.isEmpty(copyText)) {
            ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cbm.setText(copyText);
            showToast("复制成功");
        }
    }

    /**
     * 设置挂号规则
     */
    private void showRegRule(HospConfBean hospConf) {
        // Until a hospital config with a datum arrives, the rule text stays as laid out.
        if (hospConf != null && hospConf.getDatum() != null) {
            Info info = hospConf.getDatum().getRegistered().getInfo();
            tvRegRuleDetail.setText(Html.fromHtml(info.getHtml()));
        }
    }

    /**
     * 返回
     */
    private void goBack() {
        // Booking mode leaves through Home.openPage to the history list, while viewing mode just
        // closes; onBackPressed makes the same choice.
        if (fromGuahao) {
            Home.openPage(this, RegisterHistoryList.class);
        } else {
            finish();
        }
    }


    /**
     * 取消预约
     */
    private void cancelRegistration() {
        if(mode==1){
            startActivity(new Intent(this,BillList.class));
        }else{
            showAlert("提示", "确定取消预约吗?", "确定", "取消", new OnAlertSureClickListener() {
                @Override
                public void onSureClick() {
                    // Sent only after the user confirms; the reply goes to cancelCallback.
                    NetCon.cancelTicket(RegisterResult.this, regId, cancelCallback, MsgBean.class);
                }
            });
        }

    }

    /**
     * Every branch closes the loading dialog. On success the page is left first and the server
     * message shown after; on failure the message is shown and the page stays; with no datum the
     * reply text itself is shown.
     */
    DataCallBack<MsgBean> cancelCallback = new DataCallBack<MsgBean>() {
        @Override
        public void onSuccess(MsgBean msgBean, String json) {
            if (msgBean != null && msgBean.getDatum() != null) {
                if(msgBean.getDatum().getMsgType().equals("success")){
                    dismissLoading();
                    goBack();
                    showToast(msgBean.getDatum().getValue());
                }else{
                    dismissLoading();
                    showToast(msgBean.getDatum().getValue());
                }

            } else {
                dismissLoading();
                showToast(json);
            }
        }

        @Override
        public void onFailure() {
            dismissLoading();
        }

        @Override
        public void showLoading() {
            // Names the outer activity explicitly, because this callback declares its own
            // showLoading.
            RegisterResult.this.showLoading("加载中...");
        }
    };

    @Override
    public void onBackPressed() {
        if (fromGuahao) {
            Home.openPage(this, RegisterHistoryList.class);
        } else {
            finish();
        }
    }

    /**
     * 预约详情
     *
     * @param context
     * @param rid
     * @param fromGuahao
     */
    public static void start(Activity context, String rid, boolean fromGuahao, boolean bRead) {
        // Builds the intent with the extras that readIntent expects; regHospital stays unset, so
        // the popup's guide button will be hidden.
        Intent mIntent = new Intent(context, RegisterResult.class);
        mIntent.putExtra("rid", rid);
        mIntent.putExtra("fromguahao", fromGuahao);
        mIntent.putExtra("bRead", bRead);
        context.startActivity(mIntent);
    }

    public static void start(Activity context, String rid, boolean fromGuahao, boolean bRead, RegHospital hospital) {
        Intent mIntent = new Intent(context, RegisterResult.class);
        mIntent.putExtra("rid", rid);
        mIntent.putExtra("fromguahao", fromGuahao);
        mIntent.putExtra("bRead", bRead);
        // RegHospital travels as a Serializable extra, and readIntent casts it back.
        mIntent.putExtra("regHospital", hospital);
        context.startActivity(mIntent);
    }

    /**
     * 添加一行信息
     *
     * @param title
     * @param message
     */
    private void addInfoRow(String title, String message, boolean isPay) {
        // Both layouts must contain tvLayoutTitle and tvLayoutMsg, since the lookups below use
        // those ids for either kind of row.
        View row = null;
        if (isPay) {
            row = LayoutInflater.from(RegisterResult.this).inflate(R.layout.activity_reg_result_pay, null);
        } else {
            row = LayoutInflater.from(RegisterResult.this).inflate(R.layout.title_msg_layout_result, null);
        }
        TextView tvTitle = ButterKnife.findById(row, R.id.tvLayoutTitle);
        TextView tvMsg = ButterKnife.findById(row, R.id.tvLayoutMsg);
        tvTitle.setText(title);
        // Only the row titled with the registration fee label gets the orange value color.
        if (title.equals("挂号费用")) {
            tvMsg.setTextColor(getResources().getColor(R.color.word_orange_color));
        }
        // Pay rows are spaced by a top margin. Other rows get padding of margin on the left, right
        // and bottom, with none on top.
        if (isPay) {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.topMargin = margin;
            row.setLayoutParams(llp);
        } else {
            row.setPadding(margin, 0, margin, margin);
        }
        tvMsg.setText(message);
        linContent.addView(row);
    }

    /**
     * 添加一卡通和预约码信息
     *
     * @param items_person
     */
    private void addPersonCard(HashMap<String, Item> items_person) {
        View layout_person_number = LayoutInflater.from(this).inflate(R.layout.activity_result_person_name, null);
        if (items_person.containsKey("person")) {
            Item personItem = items_person.get("person");
            TextView persionNameTxt = ButterKnife.findById(layout_person_number, R.id.persionNameTxt);
            String key = personItem.getKey();
            // Keys longer than 6 characters become the first 6 plus "...". For example, an
            // 8-character key shows 6 characters and the ellipsis.
            if (key.length() > 6) {
                key = key.substring(0, 6) + "...";
            }
            persionNameTxt.setText(key);
            if (!TextUtils.isEmpty(personItem.getKey()) && personItem.getKey().length() > 0) {
                // The badge shows the key's last character; for a three-character key that is its
                // third character.
                String persionNameFirst = personItem.getKey().substring(personItem.getKey().length() - 1);
                TextView persionNameFirstView = ButterKnife.findById(layout_person_number, R.id.persionNameFirst);
                persionNameFirstView.setText(persionNameFirst);
            }
            TextView kardNumberTxt = ButterKnife.findById(layout_person_number, R.id.kardNumberTxt);
            kardNumberTxt.setText(personItem.getValue());
        }
        // Any section whose type is missing from the map keeps the layout's default text.
        if (items_person.containsKey("code")) {
            Item yuyuemaItem = items_person.get("code");
            TextView yuyuemaName = ButterKnife.findById(layout_person_number,
                    R.id.reservationCode);
            yuyuemaName.setText(yuyuemaItem.getKey());
            TextView yuyuemaValue = ButterKnife.findById(layout_person_number,
                    R.id.reservationCodeMsg);
            yuyuemaValue.setText(yuyuemaItem.getValue());
        }
        if (items_person.containsKey("status")) {
            Item statusItem = items_person.get("status");
            TextView tvLayoutValue = ButterKnife.findById(layout_person_number,
                    R.id.tvLayoutValue);
            tvLayoutValue.setText(statusItem.getValue());
        }
        // Opens RegisterRule with the config's html and no title, so that page uses its default
        // title; before the config loads, a tap is ignored.
        TextView tack_rumber = ButterKnife.findById(layout_person_number, R.id.tack_rumber);
        tack_rumber.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (hospConf == null || hospConf.getDatum() == null) {
                    return;
                } else {
                    String html = hospConf.getDatum().getRegistered().getInfo().getHtml();
                    Intent intent = new Intent(RegisterResult.this, RegisterRule.class);
                    intent.putExtra("html", html);
                    startActivity(intent);
                }
            }
        });
        linContent.addView(layout_person_number, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linContent.requestLayout();
    }

    /**
     * 就诊流程提示
     */
    private void showRegisterPopup(HospConfBean hospConf) {
        // Builds a full-screen, focusable popup with the hospital's fetch tips and a directions
        // button, over a translucent dark background.
        View rsuslt = View.inflate(RegisterResult.this, R.layout.register_rsuslt_popu, null);
        final TextView tipse = (TextView) rsuslt.findViewById(R.id.tipse);
        ImageView close = (ImageView) rsuslt.findViewById(R.id.close);
        Button guideBtn = (Button) rsuslt.findViewById(R.id.guideBtn);
        tipse.setMovementMethod(new ScrollingMovementMethod());
        // Without regHospital or its fetch text, the tips keep the layout's text; the scrolling
        // method lets long text scroll inside the view.
        if (regHospital != null && !TextUtils.isEmpty(regHospital.getFetch())) {
            tipse.setText(Html.fromHtml(regHospital.getFetch()));
        }

        final PopupWindow window = new PopupWindow(rsuslt, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#70000000"));
        window.setBackgroundDrawable(cd);
        window.setOutsideTouchable(true);

        // Closing the popup also finishes the activity.
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                window.dismiss();
            }
        });
        // Hiding the button when regHospital is null means the listener below only runs when
        // regHospital is set.
        if (regHospital == null) {
            guideBtn.setVisibility(View.GONE);
        }
        guideBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens a driving-directions web page from the latitude and longitude stored in
                // Constants to the hospital address, with the hospital city as region.
                Uri uri = Uri.parse(String.format("http://api.map.baidu.com/direction?origin=%s,%s&destination=%s&mode=driving&region=%s&output=html",
                        Constants.latitude, Constants.longitude, regHospital.getAddress(), regHospital.getCity()));
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                window.dismiss();
            }
        });
        // Skipped once the activity is finishing, for example when the config reply arrives after
        // the user has left.
        if (!isFinishing())
            window.showAtLocation(root, Gravity.TOP, 0, 0);
    }


    private void openPayment() {
        // All four checks must pass; payWorker exists only when the ticket's pay value is 1.
        if (tktDetail != null && tktDetail.getDatum() != null && tktDetail.getDatum().getPayOnlines() != null && payWorker != null) {
            payWorker.showPayOnlines((ArrayList<PayOnline>) tktDetail.getDatum().getPayOnlines());
        }
    }

    /**
     * Receives the hospital config requested in showDetail and shows its rule text; failures and
     * loading are ignored, so the page stays as it is. In booking mode each success also opens the
     * visit-guide popup.
     */
    private DataCallBack<HospConfBean> hospConfCallback = new DataCallBack<HospConfBean>() {
        @Override
        public void onSuccess(HospConfBean hospConfBean, String json) {
            hospConf = hospConfBean;
            showRegRule(hospConf);
            if (fromGuahao){
                showRegisterPopup(hospConf);
            }
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void showLoading() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so pay events reach the two handlers below for the
        // whole life of the page.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted PayOnline. It is ignored until
     * payWorker exists, and any exception is printed instead of propagating.
     */
    public void onEventMainThread(PayOnline payOnline) {
        try {
            if (payWorker != null)
                payWorker.handlePayOnline(payOnline);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a posted payment SDK response to payWorker under the same rules as the PayOnline
     * handler.
     */
    public void onEventMainThread(BaseResp baseResp) {
        try {
            if (payWorker != null)
                payWorker.handlePayResp(baseResp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
