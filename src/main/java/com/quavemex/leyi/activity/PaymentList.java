/*
 * Lists the online payment types handed over by start and lets the user pick one. readIntent
 * unpacks the list, title and fee, and initViews builds a hidden footer, then a header, then the
 * adapter. Tapping a row marks it selected and shows its HTML note in the footer. Confirming
 * finishes the screen and posts the chosen PayOnline on EventBus, which PayDetailActivity forwards
 * to its PayWorker.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.PaytypeListAdapter;
import com.quavemex.leyi.bean.skddetail.PayOnline;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PaymentList extends BaseActivity {


    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;

    @InjectView(R.id.btnBack)
    TextView btnBack;

    @InjectView(R.id.btnRight)
    TextView btnRight;

    @InjectView(R.id.lv)
    ListView lv;

    @InjectView(R.id.tvPayFee)
    TextView tvPayFee;

    private LayoutInflater inflater;


    /**
     * Its positions match the adapter's selected position, which clickcfm uses as an index into
     * this list.
     */
    private ArrayList<PayOnline> payOnlines;
    private String fee;
    private String title;

    private View headerView;
    private LinearLayout footerView;
    private TextView footerText;

    @OnClick(R.id.btnBack)
    void clickback(){
        finish();
    }
    PaytypeListAdapter adapter;

    @OnClick(R.id.pay)
    public void clickcfm() {
        if(adapter!=null){
            if(adapter.getSelectedPosition()>=0){
                finish();
                EventBus.getDefault().post(payOnlines.get(adapter.getSelectedPosition()));
            }else{
                showToast("请选择在线支付方式");
            }
        }
        else{
            showToast("数据异常");
        }
    }


    private void showNote(int position){
        // The note is rendered as HTML, and the footer, hidden until now, appears on the first
        // selection.
        footerText.setText(Html.fromHtml(payOnlines.get(position).getNote()));
        footerView.setVisibility(View.VISIBLE);
    }

    /**
     * The list travels as a Serializable under "list", and readIntent casts it back.
     */
    public static void start(Activity activity, ArrayList<PayOnline> payOnlines, String title, String fee){
        Intent intent=new Intent(activity,PaymentList.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("list",payOnlines);
        intent.putExtras(bundle);
        intent.putExtra("title",title);
        intent.putExtra("fee",fee);
        activity.startActivity(intent);
    }

    /**
     * The footer is added hidden so nothing shows before a type is chosen; this method also fills
     * the bottom fee text.
     */
    private void initFooter(){
        footerView= (LinearLayout) inflater.inflate(R.layout.foot_paytype_list_new,lv,false);
        footerText= (TextView) footerView.findViewById(R.id.tvFoot);
        lv.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        tvPayFee.setText("￥"+fee);
    }

    private void initHeader(){
        headerView=inflater.inflate(R.layout.head_paytype_list,lv,false);


        TextView tvFee= ButterKnife.findById(headerView,R.id.tvFee);
        TextView tvTitle=ButterKnife.findById(headerView,R.id.title);
        tvTitle.setText(title);
        tvFee.setText("￥"+fee);
        lv.addHeaderView(headerView);
    }

    private void initList(){
        // Both header and footer were added before this sets the adapter, an order that older
        // ListView versions require.
        adapter=new PaytypeListAdapter(this,payOnlines);
        lv.setAdapter(adapter);

        adapter.setOnItemClickListener(new PaytypeListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {

                adapter.setSelectedPosition(position);

                showNote(position);
            }
        });

        // A single payment type is selected right away
        if(payOnlines!=null&&payOnlines.size()==1){
            adapter.setSelectedPosition(0);
            showNote(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paytypelist;
    }

    @Override
    public void readIntent(Intent intent) {
        // Reads back the keys written by start; getExtras is non-null because start always puts
        // the bundle.
        payOnlines=(ArrayList<PayOnline>)intent.getExtras().getSerializable("list");
        fee=intent.getStringExtra("fee");
        title=intent.getStringExtra("title");
    }

    @Override
    public void initViews() {
        // The inflater must come first, since the footer and header both inflate through it.
        inflater= LayoutInflater.from(this);
        initFooter();
        initHeader();
        initList();
    }
}
