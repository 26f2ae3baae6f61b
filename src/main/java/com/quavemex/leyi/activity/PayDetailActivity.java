/*
 * Shows one billing record either as paid or as awaiting payment, depending on the boolean passed
 * to start. readIntent stores the record id and flag, and initViews then switches the header and
 * footer sections, creates the inflater and requests the record through NetCon with the callback
 * and bean class that match the flag. A successful reply is rendered as flat rows for a paid
 * record, or as expandable groups for an unpaid one. Only the unpaid path creates a PayWorker. The
 * pay button hands the record's online payment options to that worker, and PayOnline and BaseResp
 * events from EventBus are forwarded to it.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.accountdetail.AccountDetailBean;
import com.quavemex.leyi.bean.accountdetainotpay.AccountDetailNotPayBean;
import com.quavemex.leyi.bean.accountdetainotpay.Detail;
import com.quavemex.leyi.bean.accountdetainotpay.Item;
import com.quavemex.leyi.bean.skddetail.PayOnline;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.payutil.PayWorker;
import com.tencent.mm.sdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PayDetailActivity extends BaseActivity {


    @InjectView(R.id.tvMainTitle)
    TextView mTvMainTitle;

    @InjectView(R.id.btnBack)
    TextView mBtnBack;

    @InjectView(R.id.tvTitle)
    TextView mTvTitle;

    @InjectView(R.id.tvPatientDrName)
    TextView mTvPatientDrName;

    @InjectView(R.id.linContent)
    LinearLayout mLinContent;

    @InjectView(R.id.linPayOnline)
    LinearLayout linPayOnline;

    @InjectView(R.id.linTotalFee)
    LinearLayout linTotalFee;

    @InjectView(R.id.tvInfo)
    TextView mTvInfo;

    @InjectView(R.id.tvFee)
    TextView mTvFee;

    @InjectView(R.id.tvPayString)
    TextView tvPayString;

    @InjectView(R.id.tvPay)
    TextView tvPay;

    @InjectView(R.id.tvFeeNeedToPay)
    TextView tvFeeNeedToPay;

    @OnClick(R.id.btnBack)
    void clickback(){
        finish();
    }

    @OnClick(R.id.tvPay)
    void clickpay(){
        if(notPayBean==null
                ||notPayBean.getDatum()==null
                ||notPayBean.getDatum().getmPayOnlines()==null
                ||payWorker==null){
            return;
        }
        payWorker.showPayOnlines((ArrayList<PayOnline>)notPayBean.getDatum().getmPayOnlines());
    }

    /**
     * Created in initViews before loadDetail, since every row and group built after the reply
     * inflates through it.
     */
    private LayoutInflater inflater;
    private String detailId;
    private boolean isPaid;

    /**
     * Set only by showNotPayDetail and read by clickpay to find the online payment options.
     */
    private AccountDetailNotPayBean notPayBean;

    /**
     * Built from the unpaid record's bill, and null on the paid path, where both event handlers
     * skip their work.
     */
    private PayWorker payWorker;

    /**
     * The keys "id" and "pay" must match the ones readIntent reads back.
     */
    public static void start(Activity activity,String id,boolean isPay){
        Intent intent=new Intent(activity,PayDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("pay",isPay);
        activity.startActivity(intent);
    }

    /**
     * showLoading is empty, so only dismissLoading touches the indicator. A reply without a datum
     * or without details gets the same toast as a network failure.
     */
    private DataCallBack<AccountDetailNotPayBean> notPayCallBack=new DataCallBack<AccountDetailNotPayBean>() {
        @Override
        public void showLoading() {
        }

        @Override
        public void onSuccess(AccountDetailNotPayBean bean, String json) {
            dismissLoading();
            if(bean!=null&&bean.getDatum()!=null&&bean.getDatum().getDetails()!=null){
                showNotPayDetail(bean);
            }else{
                showToast("没有获取到相关信息");
            }

        }

        @Override
        public void onFailure() {
            dismissLoading();
            showToast("没有获取到相关信息");
        }
    };

    /**
     * Mirrors notPayCallBack for the paid bean type, ending in showPaidDetail.
     */
    private DataCallBack<AccountDetailBean> paidCallBack=new DataCallBack<AccountDetailBean>() {
        @Override
        public void showLoading() {
        }

        @Override
        public void onSuccess(AccountDetailBean bean, String json) {
            dismissLoading();
            if(bean!=null&&bean.getDatum()!=null&&bean.getDatum().getDetails()!=null){
                showPaidDetail(bean);
            }else{
                showToast("没有获取到相关信息");
            }

        }

        @Override
        public void onFailure() {
            dismissLoading();
            showToast("没有获取到相关信息");
        }
    };


    /**
     * Builds one expandable block for a bill group, with the name and total in its header. Its
     * rows are the date (shaded), the state (plain), and then each item labelled
     * name(quantityxunit) with its total. Item rows alternate shading from index 0, so for three
     * items the rows run shaded, plain, shaded, plain, shaded. The block is appended to
     * linearLayout.
     */
    private void addDetailGroup(LinearLayout linearLayout, Detail detail){
       View layoutView= inflater.inflate(R.layout.title_msg_expand_layout,null);
        TextView tvTitle= ButterKnife.findById(layoutView,R.id.tvLayoutTitle);
        TextView tvMsg=ButterKnife.findById(layoutView,R.id.tvLayoutMsg);

        final ImageView ivArrow=ButterKnife.findById(layoutView,R.id.ivArrow);
        final LinearLayout linearLayoutContent=ButterKnife.findById(layoutView,R.id.linExpand);

        LinearLayout lin=ButterKnife.findById(layoutView,R.id.linContent);
        tvTitle.setText(detail.getName());
        tvMsg.setText("￥"+detail.getTotal());

        addRow(lin,"开单日期",detail.getDate(),true);
        addRow(lin,"缴费状态",detail.getState(),false);


        for(int i=0;i<detail.getItems().size();i++){
            Item item=detail.getItems().get(i);
            boolean bg=i%2==0;
            addRow(lin,item.getName()+"("+item.getQuantity()+"x"+item.getUnit()+")","￥"+item.getTotal(),bg);
        }

        // Tapping the group expands or collapses its rows
        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only GONE counts as collapsed; any other visibility collapses on tap, and the
                // arrow image follows the new state.
                if(linearLayoutContent.getVisibility()== View.GONE){
                    linearLayoutContent.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.drawable.arrow_top);
                }else {
                    linearLayoutContent.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.arrow_down);
                }
            }
        });

        linearLayout.addView(layoutView);
    }

    private void addRow(LinearLayout linearLayout,String title,String msg,boolean isBg){
        // Rows are appended at the end of linearLayout, so the order of calls is the order on
        // screen; isBg picks default_bg_color over transparent.
        View layoutView= inflater.inflate(R.layout.title_msg_layout,null);
        TextView tvTitle= ButterKnife.findById(layoutView,R.id.tvLayoutTitle);
        TextView tvMsg=ButterKnife.findById(layoutView,R.id.tvLayoutMsg);
        if(isBg){
            layoutView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        }else{
            layoutView.setBackgroundColor(Color.TRANSPARENT);
        }
        tvTitle.setText(title);
        tvMsg.setText(msg);
        linearLayout.addView(layoutView);
    }

    private void showPaidDetail(AccountDetailBean bean){
        // The label and the info visibility are set before the null check, so they change even
        // when the bean carries nothing to show.
        tvPayString.setText(R.string.acctural_pay);
        mTvInfo.setVisibility(View.VISIBLE);
        if(bean==null
                ||bean.getDatum()==null
                ||bean.getDatum().getDetails()==null){
            return;
        }
        mTvTitle.setText(bean.getDatum().getTitle());
        mTvPatientDrName.setText("就诊人:"+bean.getDatum().getName());
        mTvFee.setText("￥"+bean.getDatum().getNeedPay());

        // Utils.isEmpty decides whether the info text is hidden or filled and shown.
        if(Utils.isEmpty(bean.getDatum().getInfo())){
            mTvInfo.setVisibility(View.GONE);
        }else{
            mTvInfo.setText(bean.getDatum().getInfo());
            mTvInfo.setVisibility(View.VISIBLE);
        }

        // The state row is fixed to the paid text rather than taken from the bean. Every detail
        // line is shaded, and the insurance amount is shown with a leading minus.
        addRow(mLinContent,"开单日期",bean.getDatum().getTime(),false);
        addRow(mLinContent,"缴费状态","已缴费",false);
        addRow(mLinContent,"支付类型",bean.getDatum().getPayType(),false);

        for(com.quavemex.leyi.bean.accountdetail.Detail detail:bean.getDatum().getDetails()){
            addRow(mLinContent,detail.getName(),"￥"+detail.getPrice(),true);

        }
        addRow(mLinContent,"总额","￥"+bean.getDatum().getTotal(),false);
        addRow(mLinContent,"医保报销","-￥"+bean.getDatum().getInsurance(),false);
    }

    private void showNotPayDetail(AccountDetailNotPayBean bean){
        // Stored before the null check so clickpay can still test it. Rows are added to
        // mLinContent without clearing it, so a second call would append a second set.
        notPayBean=bean;
        tvPayString.setText(R.string.waiting_for_pay);
        mTvInfo.setVisibility(View.GONE);

        if(bean==null||bean.getDatum()==null||bean.getDatum().getDetails()==null){
            return;
        }
        // A new worker replaces any earlier one on each successful load, so events go to the
        // newest bill.
        payWorker=new PayWorker(this,bean.getDatum().getmBill(),false);
        mTvTitle.setText(bean.getDatum().getTitle());
        mTvPatientDrName.setText("就诊人:"+bean.getDatum().getName());
        mTvFee.setText("￥"+bean.getDatum().getNeedPay());

        // The amount due is written to both mTvFee and the pay footer's tvFeeNeedToPay.
        tvFeeNeedToPay.setText("￥"+bean.getDatum().getNeedPay());
        for(Detail detail:bean.getDatum().getDetails()){

            addDetailGroup(mLinContent,detail);

        }
        addRow(mLinContent,"总额","￥"+bean.getDatum().getTotal(),false);
        addRow(mLinContent,"医保报销","-￥"+bean.getDatum().getInsurance(),false);
    }

    private void loadDetail(){
        // Both branches call the same NetCon method; only the callback and the bean class change,
        // and they must stay paired with isPaid.
        if(isPaid){
            NetCon.getAccountDetail(this,detailId,isPaid,paidCallBack, AccountDetailBean.class);
        }else{
            NetCon.getAccountDetail(this,detailId,isPaid,notPayCallBack, AccountDetailNotPayBean.class);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_alreadypay_detail;
    }

    @Override
    public void readIntent(Intent intent) {

        // A missing "pay" extra yields false, which leads to the unpaid path and its pay footer.
        detailId=intent.getStringExtra("id");
        isPaid =intent.getBooleanExtra("pay", false);
    }

    @Override
    public void initViews() {

        // Relies on readIntent having already set isPaid. The paid view shows the total section,
        // and the unpaid view shows the online pay section instead.
        if(isPaid){
            mTvMainTitle.setText(R.string.already_pay_detail);
            linTotalFee.setVisibility(View.VISIBLE);
            linPayOnline.setVisibility(View.GONE);
        }else {
        mTvMainTitle.setText(R.string.not_pay_detail);
        linTotalFee.setVisibility(View.GONE);
        linPayOnline.setVisibility(View.VISIBLE);
        }

        inflater=LayoutInflater.from(this);
        loadDetail();

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so EventBus calls its onEventMainThread methods on the main
        // thread; onDestroy unregisters it so a finished activity gets no more events.
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the PayOnline that PaymentList posts when a payment type is confirmed. Without a
     * worker it is ignored, and any exception is only printed.
     */
    public void onEventMainThread(PayOnline msg) {
        try{
            if(payWorker!=null){
                payWorker.handlePayOnline(msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Passes BaseResp results to the worker. Like the pay type, it is ignored without a worker, and
     * exceptions are only printed.
     */
    public void onEventMainThread(BaseResp resp) {
        try{
            if(payWorker!=null){
                payWorker.handlePayResp(resp);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
