/*
 * Shows a timeline for the hospital given by upid, fetched through NetCon in pages where each
 * request uses the offset string of the last loaded entry. The activity is its own callback:
 * onSuccess appends the page to items and redraws, while onFailure only ends the refresh and shows
 * the empty view when nothing is loaded. Pulling down clears items so the next request starts at
 * "0"; pulling up continues from the last entry.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.HospTimelineAdapter;
import com.quavemex.leyi.bean.hosptimeline.Datum;
import com.quavemex.leyi.bean.hosptimeline.HospTimeLineBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;

import java.util.ArrayList;
import java.util.List;

public class HospitalLog extends BaseActivity implements DataCallBack<HospTimeLineBean> {
    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;
    @InjectView(R.id.btnBack)
    TextView btnBack;
    @InjectView(R.id.lv)
    PullToRefreshListView lv;
    @InjectView(R.id.nodata)
    View nodata;
    @InjectView(R.id.hosp_left_line)
    View hosp_left_line;
    private HospTimelineAdapter adapter;
    /**
     * Shared with the adapter and read by loadMore, whose next offset comes from the last entry.
     */
    List<Datum> items = new ArrayList<Datum>();

    private String upid;
    private String hospName;
    /**
     * True until the first response of either kind; showLoading shows the dialog only while it is
     * true, so later pulls run without it.
     */
    private boolean loading = true;

    public static void start(Activity activity, String hospName, String upid) {
        Intent intent = new Intent(activity, HospitalLog.class);
        intent.putExtra("upid", upid);
        intent.putExtra("hospname", hospName);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hosp_time_line;
    }

    @Override
    public void readIntent(Intent intent) {
        upid = intent.getStringExtra("upid");
        hospName = intent.getStringExtra("hospname");
        // readIntent writes the title, so tvMainTitle must already be bound when it runs.
        tvMainTitle.setText(hospName);
    }

    @OnClick(R.id.btnBack)
    void clickback() {
        finish();
    }

    @Override
    public void onSuccess(HospTimeLineBean bean, String json) {
        dismissLoading();
        loading = false;
        // Ends the pull indicator on every successful response, before the data is drawn.
        lv.onRefreshComplete();
        showTimeline(bean);
    }

    private void showTimeline(HospTimeLineBean bean) {
        // An empty or missing page adds nothing and sets no listeners, so without any earlier data
        // the refresh listener is never attached.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            items.addAll(bean.getData());
            if (adapter == null) {
                adapter = new HospTimelineAdapter(this, items);
                lv.setAdapter(adapter);
            } else {
                adapter.setItems(items);
            }
            // The listener is set again on each non-empty page, replacing the one before.
            lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Clearing first makes loadMore fall back to offset "0".
                    items.clear();
                    L.log("onPullDownToRefresh == =");
                    loadMore();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    L.log("onPullUpToRefresh       == =");
                    loadMore();
                }

            });
            adapter.setItemClickListener(new HospTimelineAdapter.ItemClick() {

                @Override
                public void onItemClick(View item, View widget, Datum data, int position) {
                }
            });
        }

        // items is never null here, so only the count decides; e.g. a first empty response hides
        // the list and line and shows nodata.
        if (items == null || items.size() == 0) {
            lv.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            hosp_left_line.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            hosp_left_line.setVisibility(View.VISIBLE);
        }
    }

    final void loadMore() {
        // e.g. when the last entry's offset is "37" the request asks for "37"; with no entries it
        // asks for "0".
        String offset = "0";
        if (items != null && items.size() > 0) {
            offset = items.get(items.size() - 1).getOffset();
        }
        NetCon.getHospTimeline(this, upid, offset, this, HospTimeLineBean.class);
    }

    @Override
    public void initViews() {
        // Mode.BOTH allows pulling both ways, which the refresh listener maps to reload and next
        // page.
        lv.setMode(Mode.BOTH);
        TextView tv = ButterKnife.findById(nodata, R.id.tvNoDate);
        tv.setText("暂无数据");
        loadMore();
    }

    @Override
    public void onFailure() {
        dismissLoading();
        loading = false;

        lv.onRefreshComplete();
        // A failed request keeps the loaded entries; the empty view shows only when there are none.
        if (items.size() == 0) {
            lv.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            hosp_left_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Only the first request shows the loading dialog.
        if (loading) {
            showLoading("加载中...");
        }
    }
}
