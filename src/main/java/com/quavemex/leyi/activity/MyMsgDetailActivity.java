/*
 * Shows one message in detail. readIntent takes the message from the "bean" extra, and initViews
 * marks it read, stores that through MyMsgBean.updDB and requests its detail. The activity itself
 * is the network callback, and onSuccess fills the views.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.mymsg.Datum;
import com.quavemex.leyi.bean.mymsg.MyMsgBean;
import com.quavemex.leyi.bean.mymsgdetail.Item;
import com.quavemex.leyi.bean.mymsgdetail.MyMsgDetailBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;

public class MyMsgDetailActivity extends BaseActivity implements DataCallBack<MyMsgDetailBean> {
    private Datum msgDatum;
    @InjectView(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @InjectView(R.id.tvTime)
    TextView mTvTime;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.msg)
    TextView msg;
    @InjectView(R.id.content)
    TextView content;

    @OnClick(R.id.btnBack)
    void clickback() {
        finish();
    }

    /**
     * A null bean or datum leaves the views untouched. The datum's title goes into both
     * mTvMainTitle and title.
     */
    private void showDetail(MyMsgDetailBean bean) {
        if (bean != null && bean.getDatum() != null) {
            mTvMainTitle.setText(bean.getDatum().getTitle());
            mTvTime.setText(bean.getDatum().getTimeStr());
            StringBuilder itemsBuilder = new StringBuilder();
            if (bean.getDatum().getItems() != null && bean.getDatum().getItems().size() > 0) {
                for (Item item : bean.getDatum().getItems()) {
                    // Each item adds a newline, its title, another newline and its text, so two
                    // items give "\nT1\nB1\nT2\nB2" with a leading blank line. With no items,
                    // content is left empty.
                    itemsBuilder.append("\n" + item.getTitle() + "\n" + item.getTxt());
                }


            }
            title.setText(bean.getDatum().getTitle());
            msg.setText(bean.getDatum().getContent());
            content.setText(itemsBuilder.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg_detail;
    }

    @Override
    public void readIntent(Intent intent) {
        msgDatum = (Datum) intent.getSerializableExtra("bean");
    }

    @Override
    public void onSuccess(MyMsgDetailBean bean, String json) {
        dismissLoading();
        showDetail(bean);
    }

    @Override
    public void initViews() {
        // Without the extra there is nothing to load, so the screen closes before any request is
        // made.
        if (msgDatum == null) {
            finish();
        } else {
            // The message is marked read before the detail is fetched, so it stays read even if
            // the request fails.
            msgDatum.setRead(1);
            MyMsgBean.updDB(this, msgDatum);
            NetCon.getMsgDetail(this, msgDatum.getId(), this, MyMsgDetailBean.class);
        }
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void onFailure() {
        dismissLoading();
    }


}
