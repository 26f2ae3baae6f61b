/*
 * Lists the user's patients, reloading them from the server each time the screen resumes.
 * listCallback stores every response in the static cachedBean and rebuilds the list, so the cache
 * is shared across instances until clearCache or onDestroy clears it. Tapping a patient opens
 * PatientDetail, and a position with no patient opens AddPatientInfo. msgCallback handles a bind
 * response, dropping the cache and reloading when fromCache is false.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.MyPatientsAdapter;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.bean.patientlist.PatientListBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;

public class PatientList extends BaseActivity {

    @InjectView(R.id.lvRec)
    ListView lv;
    MyPatientsAdapter adapter;

    /**
     * The success toast is shown for any response, and code 1 is required for the cache to be
     * dropped and the list refreshed.
     */
    private DataCallBack<MsgBean> msgCallback = new DataCallBack<MsgBean>() {
        @Override
        public void onSuccess(MsgBean data, String json) {
            dismissLoading();
            showToast("绑定成功");
            if (data != null && data.getCode() == 1) {
                cachedBean = null;
                if (fromCache) {
                    showPatients(cachedBean);
                } else {
                    loadPatients();
                }
            }

        }

        @Override
        public void onFailure() {
            dismissLoading();
            showToast("绑定失败");
        }

        @Override
        public void showLoading() {
            PatientList.this.showLoading("提交中");
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PatientList.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patients;
    }

    @Override
    public void readIntent(Intent intent) {

    }

    @Override
    public void initViews() {

    }

    @OnClick(R.id.btnBack)
    void onBack(){
        finish();
    }

    private DataCallBack<PatientListBean> listCallback = new DataCallBack<PatientListBean>() {
        @Override
        public void onSuccess(PatientListBean data, String json) {
            cachedBean = data;
            dismissLoading();
            showPatients(data);

        }

        @Override
        public void onFailure() {
            dismissLoading();
        }

        @Override
        public void showLoading() {
            PatientList.this.showLoading("加载中");
        }
    };
    /**
     * Static, so it outlives this screen instance until clearCache or onDestroy sets it to null.
     */
    private static PatientListBean cachedBean;
    private boolean fromCache;

    /**
     * A null response, datum or patient list returns early and leaves the current list shown.
     * Otherwise a new adapter and click listener replace the old ones on each call.
     */
    private void showPatients(PatientListBean data) {
        if (data == null || data.getDatum() == null || data.getDatum().getPatients() == null) {
            return;
        }
        adapter = new MyPatientsAdapter(this, data.getDatum().getPatients());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the adapter's count lies past the patient items, so with
                // three patients a tap at position 3 is ignored.
                if (position == adapter.getCount()) {
                    return;
                } else {
                    Patient patient = adapter.getPatient(position);
                    // A position the adapter maps to no patient opens the add-patient screen
                    // instead of a detail.
                    if (patient == null) {
                        startActivity(new Intent(getApplicationContext(), AddPatientInfo.class));
                        return;
                    } else {
                        PatientDetail.start(PatientList.this, patient);
                    }
                }

            }
        });

    }

    public static void clearCache() {
        cachedBean = null;
    }

    final void loadPatients() {
        NetCon.getPatientList(this, listCallback, PatientListBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared cache so another instance does not see this screen's last list.
        cachedBean = null;
    }

    /**
     * Content is loaded here, not in initViews, so the list is refreshed each time the screen
     * returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPatients();
    }
}
