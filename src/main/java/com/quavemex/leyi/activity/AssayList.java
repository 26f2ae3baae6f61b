/*
 * Shows a pull-to-refresh list of assay records fetched page by page. loadData asks NetCon for
 * records starting at 0 for a refresh, or at the current count to load more, and the reply comes
 * back to this class through onSuccess or onFailure. isRefresh is shared between a request and its
 * reply: it decides whether the held JSON records are cleared before the new ones are appended.
 * updateView then switches between the list and the no-data view and feeds the adapter.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseSeachMenuActivity;
import com.quavemex.leyi.adapter.AssayListAdapter;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.NetCon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssayList extends BaseSeachMenuActivity implements PullToRefreshBase.OnRefreshListener2, DataCallBack {
    AssayListAdapter adapter;
    @InjectView(R.id.lvRec)
    PullToRefreshListView lv;
    @InjectView(R.id.nodata)
    View nodata;
    @InjectView(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @InjectView(R.id.assay_left_line)
    View assay_left_line;

    /**
     * Set by each loadData call and read when the reply arrives, so a later call made before that
     * reply overwrites it.
     */
    private boolean isRefresh;
    private List<JSONObject> dataList = new ArrayList<JSONObject>();

    /**
     * The first flag is sent to the request as 1 or 0 and does not change the offset. reloadData
     * is the only caller here that can pass it as true.
     */
    private void loadData(boolean refresh, boolean isRefresh) {
        this.isRefresh = isRefresh;
        final int total = dataList.size();
        // a refresh starts from the first record, loading more continues after the loaded ones
        final int start = this.isRefresh ? 0 : total;
        NetCon.requestAssayList(this, searchType, searchValue, start, refresh ? 1 : 0,
                this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AssayList.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assay_list;
    }

    @Override
    public void readIntent(Intent intent) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadData(false, true);
    }

    @Override
    public void onSuccess(Object result, String json) {
        // Clearing isLoading, which showLoading sets, lets the next pull-up start a request again.
        // onRefreshComplete ends the pull indicator.
        isLoading = false;
        lv.onRefreshComplete();
        // Only a refresh replaces the records; a load-more reply is appended after the records
        // already held.
        if (isRefresh) {
            dataList.clear();
        }
        // Records are read from the json string, not from result. A missing or empty "data"
        // array adds nothing.
        JSONArray array = JSONUtils.getJSONArray(json, "data", null);
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // An entry that is not a JSON object is logged and skipped, and the remaining
                // entries still load.
                try {
                    dataList.add(array.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        updateView();
    }

    @Override
    public void initViews() {
        super.initViews();
        footTips = getString(R.string.foot_huayan_tips);
        TextView tvNoDate = ButterKnife.findById(nodata, R.id.tvNoDate);
        tvNoDate.setText(R.string.no_assay);
        // menuItems is reset to an empty list after the base setup has run.
        menuItems = new ArrayList<>();

        // Mode BOTH enables both gestures: pull-down reloads from record 0 and pull-up loads more,
        // through the two OnRefreshListener2 methods of this class.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnRefreshListener(this);
    }

    @Override
    public void onFailure() {
        isLoading = false;
        this.lv.onRefreshComplete();
        // A failure keeps the records loaded before it, so the no-data view shows only when none
        // are held.
        if (dataList == null || dataList.size() <= 0) {
            nodata.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            assay_left_line.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.GONE);
            assay_left_line.setVisibility(View.VISIBLE);
            lv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // While a request is out, isRefresh belongs to it: the pull ends with that request's reply.
        if (isLoading) {
            return;
        }
        loadData(false, false);

    }

    @Override
    public void reloadData(boolean refresh) {
        loadData(refresh, true);
    }

    @Override
    public void showLoading() {
        isLoading = true;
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
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first record, replacing what was loaded
        // before.
        loadData(false, true);
    }

    private void updateView() {
        if (dataList != null && dataList.size() > 0) {
            nodata.setVisibility(View.GONE);
            assay_left_line.setVisibility(View.VISIBLE);
            lv.setVisibility(View.VISIBLE);
            // The adapter is created once with dataList and afterwards handed the same list again
            // on each update.
            if (adapter == null) {
                adapter = new AssayListAdapter(this, dataList);
                lv.setAdapter(adapter);
            } else {
                adapter.setItems(dataList);
            }
            // A new click listener is set on every update that has data.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is taken by the list's header row, so position 1 opens adapter
                    // item 0. That item's "aid", and whether its "read" value is 1, are passed to
                    // AssayDetail.
                    if (position - 1 <= adapter.getCount()) {
                        String aid = JSONUtils.getString(adapter.getJsonItem((position - 1)),
                                "aid", "");
                        boolean bRead = JSONUtils.getInt(adapter.getJsonItem((position - 1)),
                                "read", 0) == 1;
                        AssayDetail.start(AssayList.this, aid, bRead);
                    }
                }
            });
        } else {
            nodata.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            assay_left_line.setVisibility(View.GONE);
        }
    }
}
