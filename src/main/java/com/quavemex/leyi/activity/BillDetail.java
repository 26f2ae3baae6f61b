/*
 * Shows the payment detail of one bill. start packs the Detail, the bill id and two flags into the
 * intent, and readIntent unpacks them into fields. initViews uses those fields: it fills the
 * title, the drug item list and two amount rows from the Detail, and marks the bill as read when
 * the read flag was false.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.accountgetall.Detail;
import com.quavemex.leyi.tools.TitleMsgLayoutUtils;
import com.quavemex.leyi.view.DrugsGroupDetailLinerLayout;

import java.math.BigDecimal;

/**
 * 消费记录-药品支付->支付详情界面
 */
public class BillDetail extends BaseActivity {
    private Detail detail;
    private String billId;
    private boolean notPaid, isRead;

    /**
     * These extra keys must match the ones read in readIntent. The detail is passed as a
     * Serializable extra.
     */
    public static void start(Activity activity, Detail detail, String id,
                             boolean isRead, boolean notpaied) {
        Intent intent = new Intent(activity, BillDetail.class);
        intent.putExtra("id", id);
        intent.putExtra("detail", detail);
        intent.putExtra("bNotPaied", notpaied);
        intent.putExtra("bRead", isRead);
        activity.startActivity(intent);
    }

    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;
    @InjectView(R.id.btnBack)
    TextView btnBack;
    @InjectView(R.id.linContainer)
    LinearLayout linContainer;
    @InjectView(R.id.durgDetailContainer)
    DrugsGroupDetailLinerLayout durgDetailContainer;
    TitleMsgLayoutUtils titleLayout;

    private LayoutInflater inflater;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payitem_detail;
    }

    @Override
    public void readIntent(Intent intent) {
        // Missing boolean extras default to false, so a bill opened without "bRead" is marked as
        // read in initViews.
        detail = (Detail) intent.getSerializableExtra("detail");
        isRead = intent.getBooleanExtra("bRead", false);
        notPaid = intent.getBooleanExtra("bNotPaied", false);
        billId = intent.getStringExtra("id");
    }

    @Override
    public void initViews() {
        inflater = LayoutInflater.from(this);
        // titleLayout has to exist before fillDetail, which adds the amount rows with it.
        titleLayout = new TitleMsgLayoutUtils(getApplicationContext());
        fillDetail();
        if (!isRead) {
            markAsRead("pending", billId);
        }
    }

    @OnClick(R.id.btnBack)
    void onBackClick() {
        finish();
    }

    private void fillDetail() {
        // Without a Detail or its items nothing is filled, and the layout keeps its defaults.
        if (null != detail && null != detail.getItems()) {
            tvMainTitle.setText(detail.getName());
            durgDetailContainer.setData(detail.getItems());
            durgDetailContainer.showItems();
            // The reimbursed amount is total minus payable, as exact decimals. Example: total
            // "100.5" and payable "30" show ￥70.5.
            titleLayout.addGrayTitleMsgLayout(linContainer, false, "医保报销",
                    "￥"
                            + new BigDecimal(detail.getTotal()).subtract(new BigDecimal(detail
                            .getPayable())).toPlainString());
            // This row shows the payable string as it came, without any arithmetic.
            titleLayout.addGrayTitleMsgLayout(linContainer, true,
                    detail.getName() + "支付", "￥" + detail.getPayable());
        }
    }
}
