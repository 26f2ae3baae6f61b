/*
 * Lists the user's bills with a two-tab switch between unpaid and all records, paging through
 * results with pull-to-refresh. loadBills picks the request type from tabIndex and records whether
 * the start offset means appending. onSuccess either appends the page to bills or replaces it, and
 * updateView then refreshes the adapter and its pay action. Payment runs through one shared
 * PayWorker, which gets the online-pay and pay-response events this activity receives from
 * EventBus between onCreate and onDestroy.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseSeachMenuActivity;
import com.quavemex.leyi.adapter.PayListAdapter;
import com.quavemex.leyi.bean.accountgetall.AccountGetAllBean;
import com.quavemex.leyi.bean.accountgetall.Datum;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.bean.skddetail.PayOnline;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.payutil.PayWorker;
import com.quavemex.leyi.view.PatientListView;
import com.quavemex.leyi.view.SmallRadiusTabView;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 消费记录-药品支付->支付列表界面
 */
public class BillList extends BaseSeachMenuActivity implements DataCallBack<AccountGetAllBean> {
    @InjectView(R.id.btnBack)
    TextView mBtnBack;
    AccountGetAllBean bills;
    @InjectView(R.id.lv)
    PullToRefreshListView mLv;
    @InjectView(R.id.nodata)
    View nodata;
    @InjectView(R.id.linList)
    View linList;
    PayWorker payWorker;
    @InjectView(R.id.tvMainTitle)
    View tabParent;
    private SmallRadiusTabView tabView;
    private PayListAdapter adapter;

    private boolean isLoadMore;
    @InjectView(R.id.pay_left_line)
    View pay_left_line;
    private PatientListView patientListView;
    /**
     * Stays -1 until a tab is clicked, and any value other than 1 requests the unpaid bills.
     */
    int tabIndex = -1;// 0 未支付 1全部记录
    private String upid = "";
    /**
     * Lets only the first showLoading call open the loading dialog; later calls show nothing.
     */
    private boolean isFirstLoad = true;

    /**
     * A start of 0 means a fresh page that replaces bills, and any other start appends. Example:
     * with 15 bills held, pulling up calls loadBills(false, 15). The refresh flag is not passed on
     * to the request.
     */
    private void loadBills(boolean refresh, int start) {
        if (start == 0) {
            isLoadMore = false;
        } else {
            isLoadMore = true;
        }
        // request type 0 lists all bills, type 2 the unpaid ones
        if (tabIndex == 1) {
            NetCon.requestAccountList(this, 0, searchType, searchValue, start, this, AccountGetAllBean.class);
        } else {
            NetCon.requestAccountList(this, 2, searchType, searchValue,
                    start, this, AccountGetAllBean.class);
        }

    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BillList.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_list;
    }

    @Override
    public void readIntent(Intent intent) {

    }

    @Override
    public void onSuccess(AccountGetAllBean billResult, String json) {
        mLv.onRefreshComplete();
        // Appending needs both the held list and the new one. If either is missing, the reply
        // replaces bills outright.
        if (isLoadMore && this.bills != null && this.bills.getData() != null
                && billResult != null && billResult.getData() != null) {
            // The page goes into the list that bills already holds, and updateView then hands that
            // grown list to the adapter.
            this.bills.getData().addAll(billResult.getData());
        } else {
            this.bills = billResult;
        }
        dismissLoading();
        updateView();
    }

    /**
     * EventBus calls this on the main thread for each posted PayOnline. It does nothing until a
     * pay click has created payWorker, and any exception is only logged.
     */
    public void onEventMainThread(PayOnline payOnline) {
        try {
            if (payWorker != null) {
                payWorker.handlePayOnline(payOnline);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a posted BaseResp payment response in the same way as the PayOnline handler above.
     */
    public void onEventMainThread(BaseResp resp) {
        try {
            if (payWorker != null) {
                payWorker.handlePayResp(resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        footTips = getString(R.string.foot_pay_tips);
        TextView tvNoDate = ButterKnife.findById(nodata, R.id.tvNoDate);
        tvNoDate.setText(R.string.no_pay_info);
        patientListView = new PatientListView(this, false, true, null);
        // The tabs are built over the title view: index 0 is the unpaid tab and 1 the full list. A
        // tab click reloads from the first record.
        tabView = new SmallRadiusTabView(this, tabParent, "待缴费", "全 部");
        tabView.setOnTabClickListener(new SmallRadiusTabView.OnTabClickListener() {

            @Override
            public void onTabClick(int which) {
                tabIndex = which;
                loadBills(false, 0);
            }
        });
        mLv.setMode(PullToRefreshBase.Mode.BOTH);
        mLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadBills(false, 0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Continues after the bills already held; for example, with 15 loaded the request
                // starts at 15.
                loadBills(false, bills.getData().size());

            }
        });
    }

    @Override
    public void onFailure() {
        // A failed load keeps the bills held before it, and the empty view shows only when there
        // are none.
        mLv.onRefreshComplete();
        dismissLoading();
        //无数据
        if (bills == null || bills.getData() == null
                || bills.getData().size() == 0) {
            linList.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            pay_left_line.setVisibility(View.GONE);
        } else {
            linList.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            pay_left_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPatientSelected(Patient patient) {
        // 重新获取账单列表数据
        upid = patient.getUpid();
        // upid is stored before the base class handles the selection.
        super.onPatientSelected(patient);
    }

    @Override
    public void reloadData(boolean refresh) {
        loadBills(false, 0);

    }

    @Override
    public void showLoading() {
        if (isFirstLoad) {
            isFirstLoad = false;
            showLoading("加载中...");
        }
    }

    @OnClick(R.id.btnBack)
    void onBackClick() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets the two onEventMainThread methods receive pay events. onDestroy
        // unregisters, so the finished activity is no longer delivered to.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the first page of the current tab.
        loadBills(false, 0);
    }

    private void updateView() {
        if (bills == null || bills.getData() == null
                || bills.getData().size() == 0) {
            linList.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            pay_left_line.setVisibility(View.GONE);
        } else {
            linList.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            pay_left_line.setVisibility(View.VISIBLE);
            // The adapter and its item-click listener are made once. Later updates pass in the new
            // list and the tab flag, where true marks the all-records tab.
            if (adapter == null) {
                adapter = new PayListAdapter(this, bills.getData(),
                        tabIndex == 1);
                mLv.setAdapter(adapter);
                // 点击账单打开已缴费或待缴费详情；列表的头一行使位置加一
                mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Datum datum = adapter.getDatum(position - 1);
                        PayDetailActivity.start(BillList.this, datum.getId(), datum.getStatus() != 0);
                    }
                });
            } else {
                adapter.setData(bills.getData(), tabIndex == 1);
            }
            // The pay listener is set again on every update that has data.
            adapter.setPayClickListener(new PayListAdapter.OnPayClick() {

                @Override
                public void onPayClick(Datum datum) {
                    // A bill without its bill object or its online pay options is ignored.
                    if (datum != null && datum.getmBill() != null
                            && datum.getmPayOnlines() != null) {
                        // One PayWorker is kept for the activity and pointed at each clicked bill,
                        // so the event handlers above reach the worker for the latest bill.
                        if (payWorker == null) {
                            payWorker = new PayWorker(BillList.this,
                                    datum.getmBill(), false);
                        } else {
                            payWorker.setBill(datum.getmBill());
                        }
                        payWorker.showPayOnlines((ArrayList) datum.getmPayOnlines());
                    }
                }
            });
        }
    }
}
