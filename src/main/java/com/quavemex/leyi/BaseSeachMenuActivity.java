package com.quavemex.leyi;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.bean.patientlist.PatientListBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;

import java.util.ArrayList;
import java.util.List;

/**
 * Record lists (assays, bills, queue, registrations) that can be narrowed to one patient. The
 * patient menu lists the user's patients; a pick sets the query fields and reloads the list.
 */
public abstract class BaseSeachMenuActivity extends BaseActivity {
    @InjectView(R.id.tvPatientMenu)
    TextView tvPatientMenu;
    @InjectView(R.id.tvFootTips)
    TextView tvFootTips;

    /**
     * Shown under the list; set by the subclass in initViews.
     */
    protected String footTips;
    protected boolean isLoading;
    protected List<Patient> menuItems;
    /**
     * Empty until a patient is picked, which means all patients.
     */
    protected String searchType = "";
    protected String searchValue = "";
    protected String queryId = "";
    protected Patient selectedPatient;
    protected int pageSize = 10;

    /**
     * Reloads the list for the current query.
     */
    public abstract void reloadData(boolean refresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvFootTips.setText(footTips);
    }

    @Override
    public void initViews() {
        NetCon.getPatientList(this, new DataCallBack<PatientListBean>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void onSuccess(PatientListBean bean, String json) {
                if (bean != null && bean.getDatum() != null && bean.getDatum().getPatients() != null) {
                    onPatientList(bean.getDatum().getPatients());
                }
            }

            @Override
            public void onFailure() {
            }
        }, PatientListBean.class);
    }

    public void onPatientList(List<Patient> list) {
        menuItems = list;
    }

    @OnClick(R.id.tvPatientMenu)
    void showPatientMenu() {
        if (menuItems == null || menuItems.size() == 0) {
            showToast("暂无就诊人");
            return;
        }
        List<String> names = new ArrayList<String>();
        for (Patient patient : menuItems) {
            names.add(patient.getName());
        }
        showIOSDialog("选择就诊人", names, new OnIOSDialogItemClick() {
            @Override
            public void onItemClick(int position) {
                onPatientSelected(menuItems.get(position));
            }
        });
    }

    /**
     * The query fields name the patient by upid.
     */
    @Override
    public void onPatientSelected(Patient patient) {
        super.onPatientSelected(patient);
        selectedPatient = patient;
        searchType = "upid";
        searchValue = patient.getUpid();
        queryId = patient.getUpid();
        tvPatientMenu.setText(patient.getName());
        reloadData(true);
    }
}
