/*
 * Shows one patient either as a list of bound hospitals or as a paged timeline, chosen by the
 * multiHospital flag. readIntent takes the Patient from the "patient" extra, and initViews fills
 * the header before calling refreshContent. refreshContent switches which area is visible and
 * either builds the hospital adapter or requests a timeline page. Pages come back through
 * timelineCallback and are appended to timelineData by showTimeline, and the next request uses the
 * offset of the last loaded item. onNewIntent swaps the patient and restarts paging, and
 * onActivityResult handles the edit screen opened with request code 2000.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.HospTimelineAdapter;
import com.quavemex.leyi.adapter.MyHospitalItemAdapter;
import com.quavemex.leyi.bean.hosptimeline.Datum;
import com.quavemex.leyi.bean.hosptimeline.HospTimeLineBean;
import com.quavemex.leyi.bean.patientlist.Hospital;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.view.BottomButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊人已绑定的医院列表（或时间轴）
 */
public class PatientDetail extends BaseActivity {

    @InjectView(R.id.lvHosList)
    ListView lvHos;
    @InjectView(R.id.bindHospitall)
    BottomButton bottomButton;
    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;

    MyHospitalItemAdapter hospitalAdapter;

    private TextView firstNameView;
    private TextView nameView;
    private TextView infoView;
    @InjectView(R.id.itemInfo)
    RelativeLayout itemInfo;
    @InjectView(R.id.lvTimeLine)
    PullToRefreshListView lvTimeLine;
    private HospTimelineAdapter timelineAdapter;
    @InjectView(R.id.nodata)
    View nodata;
    @InjectView(R.id.timeLineArea)
    RelativeLayout timeLineArea;
    /**
     * All timeline pages loaded so far; the adapter is given this same list, and the offset of its
     * last element picks the next page.
     */
    List<Datum> timelineData = new ArrayList<>();
    @InjectView(R.id.hosp_left_line)
    View hosp_left_line;
    Patient patient;
    /**
     * Starts true so only the first request shows the loading dialog; either callback outcome sets
     * it false, so later pulls show only the list's own refresh indicator.
     */
    boolean loading = true;

    /**
     * Holds the patient returned by the edit screen; only its phone is read.
     */
    private Patient updatedPatient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_hos_list;
    }

    @Override
    public void readIntent(Intent intent) {
        patient = (Patient) intent.getSerializableExtra("patient");
    }

    /**
     * Callers should open this screen through here so the extra key matches readIntent and
     * onNewIntent.
     */
    public static void start(Activity activity, Patient patient) {
        Intent intent = new Intent(activity, PatientDetail.class);
        intent.putExtra("patient", patient);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        L.log("============init=============");
        firstNameView = ButterKnife.findById(this, R.id.tvFirstName);
        nameView = ButterKnife.findById(this, R.id.tvPatientName);
        infoView = ButterKnife.findById(this, R.id.tvPatientInfo);
        if (patient != null) {
            // The avatar shows the last character of the name, so "张三" shows "三"; an empty name
            // makes the index -1 and substring throws.
            firstNameView.setText(patient.getName().substring(patient.getName().length() - 1));
            nameView.setText(patient.getName());
            infoView.setText(patient.getPhone());

            // In multi-hospital mode the title is the your_hospital string formatted with the
            // name; otherwise it is the name alone.
            if (multiHospital) {
                tvMainTitle.setText(getString(R.string.your_hospital, patient.getName()));
            } else {
                tvMainTitle.setText(patient.getName());
            }
        }
        refreshContent();

    }

    /**
     * Shows the hospital list and bottom button, or the timeline area, never both, then fills the
     * visible one. It is called from initViews and again from onNewIntent.
     */
    public void refreshContent() {
        if (multiHospital) {
            lvHos.setVisibility(View.VISIBLE);
            bottomButton.setVisibility(View.VISIBLE);
            timeLineArea.setVisibility(View.GONE);
            setupHospitalList();
        } else {
            lvHos.setVisibility(View.GONE);
            bottomButton.setVisibility(View.GONE);
            timeLineArea.setVisibility(View.VISIBLE);
            // BOTH enables pull-down, which reloads from the start, and pull-up, which fetches the
            // next page, through the listener set in showTimeline.
            lvTimeLine.setMode(PullToRefreshBase.Mode.BOTH);
            ((TextView) ButterKnife.findById(nodata,R.id.tvNoDate)).setText("暂无数据");
            loadTimeline();
        }

    }


    /**
     * Both outcomes call onRefreshComplete, so a pull gesture's indicator stops whether or not the
     * request succeeds.
     */
    private DataCallBack<HospTimeLineBean> timelineCallback = new DataCallBack<HospTimeLineBean>() {
        @Override
        public void onSuccess(HospTimeLineBean data, String json) {
            dismissLoading();
            loading = false;
            lvTimeLine.onRefreshComplete();
            showTimeline(data);
        }

        @Override
        public void onFailure() {
            dismissLoading();
            loading = false;
            lvTimeLine.onRefreshComplete();
            // On failure the whole timeline is hidden and the empty state shown, even if earlier
            // pages had loaded.
            lvTimeLine.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            hosp_left_line.setVisibility(View.GONE);
        }

        @Override
        public void showLoading() {
            if (loading)
                PatientDetail.this.showLoading("加载中...");
        }
    };

    /**
     * An empty or null page adds nothing, and visibility is decided by the accumulated list. If
     * two pages were loaded and a third comes back empty, the earlier items stay shown. The
     * adapter is created only on the first non-empty page.
     */
    private void showTimeline(HospTimeLineBean data) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            timelineData.addAll(data.getData());
            if (timelineAdapter == null) {
                timelineAdapter = new HospTimelineAdapter(this, timelineData);
                lvTimeLine.setAdapter(timelineAdapter);
                timelineAdapter.notifyDataSetChanged();
            } else {
                // The same list object is passed again so the adapter picks up the appended items.
                timelineAdapter.setItems(timelineData);
            }
            // The refresh and item-click listeners are set again on each non-empty page, and each
            // call replaces the previous listener.
            lvTimeLine.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Clearing first makes loadTimeline compute offset "0", so the reload starts
                    // from the first page.
                    timelineData.clear();
                    timelineAdapter.setItems(timelineData);
                    loadTimeline();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    loadTimeline();
                }
            });
            timelineAdapter.setItemClickListener(new HospTimelineAdapter.ItemClick() {
                @Override
                public void onItemClick(View item, View widget, Datum data, int postion) {
                    // Only taps on the rl_itembg area react, and reserve and appointment entries
                    // both open RegisterResult with the item's rid.
                    switch (widget.getId()) {
                        case R.id.rl_itembg:
                            switch (data.getTyp()) {
                                case Datum.TYPE_RESERVE:
                                case Datum.TYPE_APPOINTMENT:
                                    RegisterResult.start(PatientDetail.this, data.getItem().getRid(), false, false);
                                    break;
                                case Datum.TYPE_DIAGNOSIS:
                                    break;
                                case Datum.TYPE_RECORD:
                                    break;
                                case Datum.TYPE_PREVENTION:
                                    break;
                            }
                            break;
                    }
                }
            });
        }
        if (timelineData == null || timelineData.size() == 0) {
            lvTimeLine.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            hosp_left_line.setVisibility(View.GONE);
        } else {
            lvTimeLine.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            hosp_left_line.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.itemInfo)
    void onAddPatient() {
        Intent intent = new Intent(this, AddPatientInfo.class);
        intent.putExtra("patient", patient);
        intent.putExtra("type",1);
        startActivityForResult(intent, 2000);
    }

    @OnClick(R.id.bindHospitall)
    void onBindHospital() {
        SelectHospitalPatient.launch(this, patient, 1);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        finish();
    }

    /**
     * The adapter and click listener are created once, and later calls only hand the adapter the
     * patient's current hospitals. A tap saves the hospital's pid and hid through Constants before
     * opening HospitalLog.
     */
    private void setupHospitalList() {
        if (hospitalAdapter == null) {
            hospitalAdapter = new MyHospitalItemAdapter(this, patient.getHospitals());
            lvHos.setAdapter(hospitalAdapter);
            lvHos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Hospital hospital = hospitalAdapter.getHospital(position);
                    Constants.savePidAndHid(getApplicationContext(),hospital.getPid(),hospital.getHid());
                    HospitalLog.start(PatientDetail.this, hospital.getName(), patient.getUpid());
                }
            });
        } else {
            hospitalAdapter.setHospitals(patient.getHospitals());
        }
    }

    /**
     * If no items are loaded the offset is "0"; otherwise it is the last item's offset, so a list
     * ending in an item with offset "20" requests "20" next. patient must be non-null because its
     * upid is read.
     */
    final void loadTimeline() {
        String offset = timelineData == null || timelineData.size() <= 0
                ? "0"
                : timelineData.get(timelineData.size() - 1).getOffset();
        NetCon.getHospTimeline(this, patient.getUpid(), offset, timelineCallback, HospTimeLineBean.class);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // A new patient replaces the old one and the content is rebuilt, with the old patient's
        // timeline dropped so paging starts again at "0". The header text set in initViews is not
        // redone here.
        patient = (Patient) newIntent.getSerializableExtra("patient");
        timelineData.clear();
        // The adapter exists only after a non-empty page has loaded, so it may still be null here.
        if (timelineAdapter != null)
            timelineAdapter.setItems(timelineData);
        refreshContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ends any refresh indicator still shown when the screen comes back to the foreground.
        lvTimeLine.onRefreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //acvitity result 用来判断是否需要更改病人信息
        if (requestCode == 2000 && resultCode == 2001) {
            // Result 2001 from the edit screen closes this screen too, while 2008 carries back an
            // updated patient.
            finish();
        } else if (requestCode == 2000 && resultCode == 2008) {
            updatedPatient = (Patient) data.getSerializableExtra("patient");
            // Only the phone line is refreshed; the name views and title keep their earlier text.
            if (updatedPatient.getPhone() != null) {
                infoView.setText(updatedPatient.getPhone());
            }
        }
    }
}
