/*
 * Lists hospitals offering a chosen department on a chosen date, and opens the doctor list for the
 * hospital the user taps. queryParams holds the shared "depart" and "date" filters, and every
 * request sends the whole map through the controller. Results handed to onHospitalsLoaded replace
 * the list while a search is active and are appended otherwise. initViews must run first, because
 * loadFromIntent and requestHospitals use the map, controller and adapter it creates. onNewIntent
 * lets a reused instance pick up a new department and date.
 */
package com.quavemex.leyi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.datepicker.interfaces.OnDateSelected;
import com.quavemex.datepicker.views.DatePicker;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.QuckHospAdapter;
import com.quavemex.leyi.bean.intellDepartList.Datum;
import com.quavemex.leyi.bean.intellDepartList.Department;
import com.quavemex.leyi.bean.intellDepartList.IntellDepartListBean;
import com.quavemex.leyi.controller.QuckHospitalController;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据部门来搜索对应医院
 */

public class QuckHospitalListActivity extends BaseActivity {

    @InjectView(R.id.lvHos)
    ListView lvHos;
    @InjectView(R.id.btnBack)
    TextView btnBack;
    @InjectView(R.id.selectDep)
    TextView selectDep;
    @InjectView(R.id.selectTime)
    TextView selectTime;
    @InjectView(R.id.noDataSearch)
    View noDataSearch;

    private QuckHospitalController controller;

    private List<Datum> hospitals;
    QuckHospAdapter adapter;
    /**
     * Set by loadFromIntent; makes onHospitalsLoaded replace rather than append, and lets it
     * decide the empty state.
     */
    private boolean searching;
    Map<String, String> queryParams;

    @InjectView(R.id.tvNoDate)
    TextView tvNoDate;
    @InjectView(R.id.header)
    FrameLayout header;
    private boolean searchFinished;


    @Override
    public int getLayoutId() {
        return R.layout.activity_quck_hospital_list;
    }

    @Override
    public void readIntent(Intent intent) {

    }


    private void appendHospitals(IntellDepartListBean hospList) {
        // A non-null bean must carry a non-null data list; an empty list leaves the rows and
        // adapter untouched.
        if (hospList != null && hospList.getData().size() > 0) {
            hospitals.addAll(hospList.getData());
            adapter.notifyDataSetChanged();
        }
    }

    public void onHospitalsLoaded(IntellDepartListBean hospList) {
        if (searching) {
            hospitals.clear();
            appendHospitals(hospList);
        } else {
            appendHospitals(hospList);
        }
        // The empty state is decided only during a search not marked finished; if hospList is null
        // the list was just cleared, so the no-data view is shown.
        if (searching && !searchFinished) {
            if (hospList == null || hospitals.size() == 0)
                showNoData(true);
            else
                showNoData(false);
        }
    }

    @Override
    public void initViews() {
        searching = false;
        searchFinished = false;

        selectedDateIndex = 0;
        date = Utils.getToday();
        tvNoDate.setText(getString(R.string.lable_no_hospital));
        selectTime.setText(date);
        hospitals = new ArrayList<Datum>();
        adapter = new QuckHospAdapter(this, hospitals);
        lvHos.setAdapter(adapter);
        // Header height follows screen width at a 64:34 ratio: a 1080 px wide screen gives
        // 1080*34/64 = 573.75, truncated to 573.
        ViewUtils.setHeight(header,(int)(ScreenUtils.getScreenWidth(this)*34f/64f));
        queryParams = new HashMap<String, String>();
        queryParams.put("date", date);
        controller = new QuckHospitalController(this);
        // getIntent() returns the launching intent for a started activity, so this normally takes
        // the loadFromIntent path and begins a search.
        if (getIntent() == null) {
            requestHospitals();
        } else {
            loadFromIntent(getIntent());
        }

        /**
         * 某一个被点击
         */
        lvHos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Datum item = adapter.getDatum(position);
                // Taps only show a toast until loadFromIntent has set a department.
                if (null != department) {
                    Constants.savePidAndHid(QuckHospitalListActivity.this, item.getPid(), item.getHid());
                    // Looks up the shown date in the 60-entry list from Utils.getDateList and
                    // passes its index as the doctor list's start page; a date not in the list
                    // keeps the previous index, initially 0.
                    ArrayList<String> dates = (ArrayList<String>) Utils.getDateList(60);
                    for (int i = 0; i < dates.size(); i++) {
                        if (selectTime.getText().toString().equals(dates.get(i))) {
                            selectedDateIndex = i;
                        }
                    }
                    // With several departments the user picks one from a dialog whose positions
                    // follow getDepartments() order; otherwise the first entry is opened, so the
                    // list must hold at least one.
                    if (item.getDepartments().size() > 1) {
                        ArrayList<String> nameStr = new ArrayList<String>();
                        for (int i = 0; i < item.getDepartments().size(); i++) {
                            nameStr.add(i, item.getDepartments().get(i).getName());
                        }
                        showIOSDialog("选择科室", nameStr, new OnIOSDialogItemClick() {
                            @Override
                            public void onItemClick(int witch) {
                                Department dt = item.getDepartments().get(witch);
                                DoctorList.startAtPage(QuckHospitalListActivity.this, dt.getDmid(), dt.getName(), true, selectedDateIndex);
                            }
                        });
                    } else {
                        Department dt = item.getDepartments().get(0);
                        DoctorList.startAtPage(QuckHospitalListActivity.this, dt.getDmid(), dt.getName(), true, selectedDateIndex);
                    }
                } else {
                    Toast.makeText(QuckHospitalListActivity.this, "请选择科室", Toast.LENGTH_SHORT).show();
                }
            }
        });
        lvHos.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    String department;

    int selectedDateIndex;


    private String date;

    public void loadFromIntent(Intent intent) {
        if (intent != null) {
            department = intent.getStringExtra("department");
            // An empty date extra leaves queryParams and the shown date at their previous values,
            // although this field is still overwritten.
            date = intent.getStringExtra("date");
            searching = true;
            searchFinished = false;
            queryParams.put("depart", department);
            if (!TextUtils.isEmpty(date)) {
                queryParams.put("date", date);
                selectTime.setText(date);
            }
            requestHospitals();
            selectDep.setText(department);
        }
    }

    public void showNoData(boolean hasNoData) {
        lvHos.setVisibility(hasNoData ? View.GONE : View.VISIBLE);
        noDataSearch.setVisibility(hasNoData ? View.VISIBLE : View.GONE);
    }

    public void requestHospitals() {
        controller.setParams(queryParams);
        controller.request();
    }

    @OnClick(R.id.selectTime)
    void clickTime() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        DatePicker dp = new DatePicker(this);
        dp.setColor(getResources().getColor(R.color.word_orange_color));
        dp.isLunarDisplay(false);
        dp.setOnDateSelected(new OnDateSelected() {
            @Override
            public void selected(List<String> dates) {
                // Only the first selected date is used; a null or empty selection sends no
                // request, but the dialog is dismissed either way.
                if (null != dates && dates.size() > 0) {
                    String d = dates.get(0);
                    if (!TextUtils.isEmpty(d)) {
                        selectTime.setText(d);
                        queryParams.put("date", d);
                    }
                    // Also runs when the picked string is empty, reusing the previous date filter.
                    requestHospitals();
                }
                dialog.dismiss();
            }
        });
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is set after show(), replacing the dialog's default body with the picker.
        dialog.getWindow().setContentView(dp, lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.btnBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.selectDep)
    void clickredep() {
        // Opens department selection; this screen's department filter changes only through
        // loadFromIntent.
        Intent intent = new Intent(QuckHospitalListActivity.this, SelectDeptList.class);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadFromIntent(intent);
    }

}
