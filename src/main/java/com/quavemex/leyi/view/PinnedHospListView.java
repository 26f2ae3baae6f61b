/*
 * Shows a paged list of hospitals for a region, searched with an empty keyword, through
 * PinnedHospAdapter. It requests data only on the first visit. Each page of up to 10 is appended
 * to hospitals, pageOffset moves forward by the page length, and setupAdapter then builds or
 * refreshes the adapter. Tapping a row stores that hospital on the activity, saves its pid and hid
 * and opens its departments. The loading flag, set in showLoading and cleared on success or
 * failure, stops a new request while one is in flight.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.DeptList;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.adapter.PinnedHospAdapter;
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.quavemex.leyi.bean.shPlatform.ShBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;

import java.util.ArrayList;
import java.util.List;

public class PinnedHospListView extends BaseView implements DataCallBack<ShBean> {
    private String regionCode;
    @InjectView(R.id.lv)
    ListView mLv;
    PinnedHospAdapter adapter;
    private List<Datum> hospitals = new ArrayList<Datum>();
    /**
     * Counts the hospitals received so far. Two full pages of 10 make it 20, the offset for the
     * next page.
     */
    private int pageOffset;
    private String endTip;
    private boolean noMoreData;

    private void loadHospitals() {
        if (!loading) {
            NetCon.searchHospitals(activity, "", regionCode, 10,
                    pageOffset, this, ShBean.class);
        }
    }

    private void setupAdapter() {
        if (adapter == null) {
            adapter = new PinnedHospAdapter(activity,
                    hospitals);
            mLv.setAdapter(adapter);
            mLv.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    activity.cookieHosp = hospitals.get(position);

                    Datum hosp = hospitals.get(position);
                    Constants.savePidAndHid(activity, hosp.getPid(), hosp.getHid());
                    DeptList.start(activity, hosp.getSiteStatus() == 1);
                }
            });
        } else {
            adapter.setData(hospitals);
        }
        loaded = true;
    }

    @Override
    public void onSuccess(ShBean bean, String json) {
        loading = false;
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() == 0) {
                noMoreData = true;
                activity.showEndTip(mLv, endTip);
            } else {
                pageOffset += bean.getData().size();
            }
            // A page with fewer than the page size of 10 is treated as the last one.
            if (bean.getData().size() < 10) {// 加载到最后一页
                activity.showEndTip(mLv, endTip);
            }
            hospitals.addAll(bean.getData());
            setupAdapter();
        }
    }

    @Override
    public void onFailure() {
        loading = false;
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void onVisible() {
        if (firstVisit) {
            loadHospitals();
        }
        super.onVisible();
        // This runs on every visit, before data arrives too. The first call builds the adapter
        // over the still-empty list, and later pages fill that list and refresh it through
        // setData.
        setupAdapter();
    }

    protected PinnedHospListView() {
        super(null, 0);
    }
}
