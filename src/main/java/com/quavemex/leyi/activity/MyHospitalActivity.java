/*
 * Fetches a patient list on every resume and flattens it into one list for a
 * PinnedSectionListView: a name-only header row for each patient who has hospitals, followed by
 * that patient's hospitals. Network results arrive through dataCallback, which builds a fresh list
 * and adapter on success. Tapping a row of view type 0 stores its pid and hid through Constants
 * and opens HospitalSiteHome. The add button opens SelectHospitalPatient, and coming back from
 * there resumes this activity and reloads the list.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.MyHospitalAdapter;
import com.quavemex.leyi.bean.patientlist.Hospital;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.bean.patientlist.PatientListBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

public class MyHospitalActivity extends BaseActivity {
    @InjectView(R.id.lvMyHospital)
    PinnedSectionListView listView;
    private List<Hospital> hospitals;

    private TextView refreshText;
    private ImageView bottomRefreshIcon;

    @OnClick(R.id.clickrefresh)
    void clickAddHospital() {
        Intent i = new Intent(this, SelectHospitalPatient.class);
        startActivity(i);
    }

    @OnClick(R.id.btnBack)
    void clickBack() {
        finish();
    }

    MyHospitalAdapter adapter;

    /**
     * When the bean, its datum or its patient list is null, the method returns and the screen
     * stays as it was, so a bad response never empties a list already shown.
     */
    private void showHospitals(PatientListBean bean) {
        if (bean == null || bean.getDatum() == null || bean.getDatum().getPatients() == null) {
            return;
        }
        hospitals = new ArrayList<>();
        for (Patient patient : bean.getDatum().getPatients()) {
            // header row carrying only the patient's name
            Hospital header = new Hospital();
            header.setPatientName(patient.getName());
            String upid = patient.getUpid();
            // A patient with a null or empty hospital list gets no header and no rows. For
            // example, patient A with two hospitals and patient B with none yield three rows: A's
            // header, then A's two hospitals.
            if (patient.getHospitals() != null && patient.getHospitals().size() > 0) {
                hospitals.add(header);
            }
            if (patient.getHospitals() != null) {
                for (Hospital hosp : patient.getHospitals()) {
                    // Each hospital row gets its patient's upid written onto it, because the flat
                    // list keeps no link back to the patient.
                    hosp.setUpid(upid);
                    hospitals.add(hosp);
                }
            }
        }
        adapter = new MyHospitalAdapter(this, hospitals);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows of view type 0 respond to taps; rows of any other type do nothing.
                if (adapter.getItemViewType(position) == 0) {
                    Hospital hos = adapter.getHospital(position);

                    Constants.savePidAndHid(getApplication(), hos.getPid(), hos.getHid());

                    HospitalSiteHome.start(MyHospitalActivity.this);
                }

            }
        });
    }

    private void requestPatients() {
        NetCon.getPatientList(MyHospitalActivity.this, dataCallback, PatientListBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_hospital;
    }

    @Override
    public void readIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        bottomRefreshIcon = (ImageView) findViewById(R.id.mBootomRefeshIcon);
        bottomRefreshIcon.setImageResource(R.drawable.add);
        refreshText = (TextView) findViewById(R.id.mRefreshTv);
        refreshText.setText(R.string.add_new_hospital);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initViews refreshes the list each time the screen comes
        // back into view, including after a hospital is added.
        requestPatients();
    }

    private DataCallBack<PatientListBean> dataCallback = new DataCallBack<PatientListBean>() {
        @Override
        public void showLoading() {
            MyHospitalActivity.this.showLoading("加载中");
        }

        @Override
        public void onSuccess(PatientListBean patientListBean, String json) {
            dismissLoading();
            showHospitals(patientListBean);
        }

        @Override
        public void onFailure() {
            dismissLoading();
        }
    };

}
