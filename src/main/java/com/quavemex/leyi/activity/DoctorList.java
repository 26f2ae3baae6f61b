/*
 * Shows a department's doctors day by day: a horizontal calendar strip sits above a ViewPager that
 * holds one DrListView per calendar day. initViews starts the calendar request, and its success
 * keeps the raw JSON and calls bindCalendar, which builds the strip, the pages and their
 * listeners, then picks the starting page. The strip and the pager stay in step in two ways: a
 * click on the strip sets the page, and the pager's page listener moves the strip selection and
 * the date heading. Two static ints carry a wanted page across launches: targetPageIndex, written
 * by startAtPage, and pendingPageIndex, applied on the next resume.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.LeyiCalAdapter;
import com.quavemex.leyi.adapter.LeyiMyPagerAdapter;
import com.quavemex.leyi.bean.cal.CalBean;
import com.quavemex.leyi.bean.cal.Datum;
import com.quavemex.leyi.controller.QuckHospitalController;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.DrListView;

import java.util.ArrayList;
import java.util.List;

public class DoctorList extends BaseActivity{
    /**
     * Set from outside; onResume jumps to it once and sets it back to -1, and onStop clears it too
     * so a stale index is not applied later.
     */
    public static int pendingPageIndex = -1;
    private List<DrListView> listViews;
    private CalBean calBean;
    private LeyiMyPagerAdapter pagerAdapter;
    @InjectView(R.id.pager) ViewPager pager;
    @InjectView(R.id.tvTime) TextView tvTime;
    @InjectView(R.id.tvMainTitle) TextView tvMainTitle;
    @InjectView(R.id.hlv) RecyclerView hlv;
    /**
     * Static, so it outlives the activity. startAtPage writes it, the page listener overwrites it
     * with each selected page, and initViews resets it to -2 unless the launch had FromNoDate. Any
     * negative value means no wanted page.
     */
    static int targetPageIndex = -2;
    LeyiCalAdapter calAdapter;
    private String selectedDate;
    private Datum selectedDatum;
    private String title;
    private DrListView currentListView;
    private boolean fromNoDate;
    private boolean initialLoad = true;
    private String deptId;
    /**
     * Raw calendar response kept for SelectTime; clickcal does nothing until it is set.
     */
    String calendarJson;

    public static void startAtPage(Activity activity, String deptId, String title, boolean fromNoDate,
                                   int index) {
        L.log("pageindex = " + index);
        Intent intent = new Intent(activity, DoctorList.class);
        intent.putExtra("dmid", deptId);
        intent.putExtra("title", title);
        intent.putExtra("FromNoDate", fromNoDate);
        // Written before the launch so that initViews of the new instance can see it.
        targetPageIndex = index;
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String deptId, String title, boolean fromNoDate) {
        Intent intent = new Intent(activity, DoctorList.class);
        intent.putExtra("dmid", deptId);
        intent.putExtra("title", title);
        intent.putExtra("FromNoDate", fromNoDate);
        activity.startActivity(intent);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_time_dr_list;
    }

    @Override public void readIntent(Intent intent) {
        deptId = intent.getStringExtra("dmid");
        title = intent.getStringExtra("title");
        // tvMainTitle must already be injected when readIntent runs.
        tvMainTitle.setText(title);
        fromNoDate = intent.getBooleanExtra("FromNoDate", false);
    }

    @Override public void initViews() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlv.setLayoutManager(layoutManager);
        hlv.setHasFixedSize(true);
        if (!fromNoDate) {
            // A plain launch discards any index left by an earlier startAtPage or page swipe.
            targetPageIndex = -2;
        }
        loadCalendar();
    }

    private void bindCalendar(CalBean calBean) {
        this.calBean = calBean;
        if (calBean != null && calBean.getData() != null) {
            // today is the first string from Utils.getDateList(1) and is compared with each
            // entry's date string, so both must use the same format.
            String today = Utils.getDateList(1).get(0);
            if (calAdapter == null) {
                List<Datum> data = calBean.getData();
                // If the server's first day is not today, a today entry with can set to -1 is put
                // in front, which shifts every server day one index to the right. An empty list
                // gets no such entry.
                if (!data.isEmpty() && !today.equals(data.get(0).getDate())) {
                    Datum todayDatum = new Datum();
                    todayDatum.setDate(today);
                    todayDatum.setWeek(QuckHospitalController.getWeek(today));
                    todayDatum.setCan(-1);
                    data.add(0, todayDatum);
                }
                calAdapter = new LeyiCalAdapter(this, data);
                // Only an index above 0 is preselected here; 0 or a negative index leaves the
                // adapter's own default.
                if (fromNoDate) {
                    if (targetPageIndex > 0) {
                        calAdapter.setSelectedPosition(targetPageIndex);
                        scrollToPosition(targetPageIndex);
                    }
                }
                hlv.setAdapter(calAdapter);
            } else {
                // Later responses reuse the existing adapter and only notify it; the today entry
                // is not added again on this path.
                calAdapter.notifyDataSetChanged();
            }

            calAdapter.setOnItemClickListener(new LeyiCalAdapter.OnItemClick() {
                @Override public void onItemClick(Datum datum, int pos) {
                    setPage(pos);
                }
            });

            // A fresh set of pages is built on each call, one per calendar entry, so a page index
            // equals a strip position. currentListView ends as the last page built, and
            // updateDateText checks that field for null.
            listViews = new ArrayList<>();
            List<View> pageViews = new ArrayList<>();
            for (int i = 0; i < calBean.getData().size(); i++) {
                selectedDatum = calAdapter.getDatum(i);
                currentListView = new DrListView(this, deptId, null, selectedDatum.getDate(), title);
                listViews.add(currentListView);
                pageViews.add(currentListView.getView());
            }
            pagerAdapter = new LeyiMyPagerAdapter(pageViews);
            pager.setAdapter(pagerAdapter);
            // This is applied before the page listener is registered. fromNoDate is then cleared
            // so that a later response does not jump again.
            if (fromNoDate) {
                setPage(targetPageIndex);
                updateDateText();
                fromNoDate = false;
            }
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    calAdapter.setSelectedPosition(position);
                    targetPageIndex = position;
                    scrollToPosition(position);
                    updateDateText();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            updateDateText();
            // With no wanted page, page 1 is shown; when a today entry was prepended, that page is
            // the first day the server supplied.
            if (targetPageIndex < 0) {
                setPage(1);
                calAdapter.setSelectedPosition(1);
                scrollToPosition(0);
            }
        }
    }

    private void scrollToPosition(int position) {
        hlv.scrollToPosition(position);
    }

    private void setPage(int page) {
        pager.setCurrentItem(page);
    }

    private void loadCalendar() {
        NetCon.getDoctorCalendar(this, deptId, new DataCallBack<CalBean>() {
            @Override
            public void onSuccess(CalBean o, String json) {
                dismissLoading();
                calendarJson = json;
                bindCalendar(o);
            }

            @Override
            public void onFailure() {
                showToast("加载失败");
                dismissLoading();
            }

            @Override
            public void showLoading() {
                DoctorList.this.showLoading("加载中...");
            }

        }, CalBean.class);
    }

    @Override protected void onResume() {
        super.onResume();
        if (pendingPageIndex >= 0) {
            pager.setCurrentItem(pendingPageIndex);
            pendingPageIndex = -1;
        }
    }

    @Override protected void onStop() {
        super.onStop();
        pendingPageIndex = -1;
    }

    @OnClick(R.id.btnBack) void clickback() {
        finish();
    }


    @OnClick(R.id.btnRight) public void clickcal() {
        String date = "";
        if (calAdapter != null && calAdapter.getItemCount() > 0) {
            Datum datum = calAdapter.getDatum(calAdapter.getSelectedPosition());
            String[] d = datum.getDate().split("-");
            // Year, month minus one and day are parsed and joined without separators, so leading
            // zeros vanish; each part must be numeric.
            date = (Integer.parseInt(d[0]) + "" + (Integer.parseInt(d[1]) - 1) + "" + Integer
                    .parseInt(d[2]));
        }
        if (!TextUtils.isEmpty(calendarJson) && !TextUtils.isEmpty(date)) {
            // This passes the FromNoDate extra from the intent, not the field, because
            // bindCalendar sets the field to false after using it.
            SelectTime.launch(this, calendarJson, date, getIntent().getBooleanExtra("FromNoDate", false), title);
        }
    }

    final void updateDateText() {
        // There is nothing to show before bindCalendar has built at least one page.
        if (currentListView == null)
            return;
        if (calAdapter == null || calAdapter.getItemCount() == 0) {
            return;
        }
        int i = calAdapter.getSelectedPosition();
        selectedDatum = calAdapter.getDatum(i);
        selectedDate = selectedDatum.getDate();
        // The strip position indexes listViews directly, which relies on there being one page per
        // calendar entry.
        listViews.get(i).setDate(selectedDate);
        try {
            String[] s = selectedDatum.getDate().split("-");
            // Dates are expected as three dash-separated parts; fewer parts throw inside the try
            // and leave the heading unchanged.
            tvTime.setText(s[0] + "年" + s[1] + "月" + s[2] + "日  周" + selectedDatum.getWeek());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
