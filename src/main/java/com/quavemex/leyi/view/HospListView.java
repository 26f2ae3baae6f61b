/*
 * Shows a paged list of hospitals, either nearby ones by the stored latitude and longitude or ones
 * matching a search keyword, both filtered by regionCode. loadHospitals asks for 10 items at an
 * offset equal to the count already held. onSuccess appends each page to hospitals, switches
 * between the list and the no-result view, and calls setupAdapter to create or refresh the
 * adapter. Tapping a row stores that hospital on the activity, saves its pid and hid and opens its
 * department list. The inherited loading flag, set in showLoading and cleared on success or
 * failure, stops a second request while one is in flight.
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
import com.quavemex.leyi.adapter.HospAdapter;
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.quavemex.leyi.bean.shPlatform.ShBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;

import java.util.ArrayList;
import java.util.List;

public class HospListView extends BaseView implements DataCallBack<ShBean> {

    private boolean nearby;
    private String regionCode;
    /**
     * lastSearchKeyword starts null, so the first keyword search never matches it and starts from
     * an empty list.
     */
    private String searchKeyword = "", lastSearchKeyword;
    @InjectView(R.id.lv)
    ListView mLv;
    HospAdapter adapter;
    private List<Datum> hospitals = new ArrayList<Datum>();
    private String endTip;
    private boolean noMoreData;
    @InjectView(R.id.noDataSearch)
    View noDataSearch;

    private void setupAdapter() {
        if (adapter == null) {
            adapter = new HospAdapter(activity, hospitals, true);
            mLv.setAdapter(adapter);
            mLv.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position indexes straight into hospitals, because the adapter was
                    // built over this same list.
                    activity.cookieHosp = hospitals.get(position);
                    Datum hosp = hospitals.get(position);
                    Constants.savePidAndHid(activity, hosp.getPid(), hosp.getHid());
                    DeptList.start(activity, hosp.getSiteStatus() == 1);
                }
            });
        } else {
            adapter.setItems(hospitals);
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
            }
            // A page shorter than the page size of 10 is taken as the last page: for example, 7
            // results show the end tip.
            if (bean.getData().size() < 10) {// 加载到最后一页
                activity.showEndTip(mLv, endTip);
            }
            // Pages are appended, so the next request's offset, hospitals.size(), moves past
            // everything already shown.
            hospitals.addAll(bean.getData());

            // The check is on the whole accumulated list, so an empty later page leaves earlier
            // results visible.
            if (hospitals.size() == 0) {
                L.log("搜索为null=====");
                noDataSearch.setVisibility(View.VISIBLE);
                mLv.setVisibility(View.GONE);
            } else {
                noDataSearch.setVisibility(View.GONE);
                mLv.setVisibility(View.VISIBLE);
            }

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
            // Only nearby mode loads on its own at the first visit; keyword mode waits until
            // loadHospitals is called.
            if (nearby) {
                loadHospitals();
            }
        }
        super.onVisible();
    }

    public void loadHospitals() {
        if (!loading) {
            if (nearby) {
                // The offset is the number already loaded: with 20 hospitals held, this asks for
                // the 10 starting at 20.
                NetCon.requestNearbyHospitals(activity, 10, hospitals.size(),
                        Constants.latitude, Constants.longitude, regionCode,
                        this, ShBean.class);
            } else {
                // A new keyword clears the old results first, so the offset drops to 0 and the
                // search starts at its first page.
                if (!searchKeyword.equals(lastSearchKeyword)) {
                    hospitals.clear();
                    lastSearchKeyword = searchKeyword;
                }
                NetCon.searchHospitals(activity, searchKeyword, regionCode,
                        10, hospitals.size(), this, ShBean.class);
            }
        }
    }

    protected HospListView() {
        super(null, 0);
    }
}
