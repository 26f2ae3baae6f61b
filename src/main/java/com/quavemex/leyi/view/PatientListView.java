package com.quavemex.leyi.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.activity.AddPatientInfo;
import com.quavemex.leyi.adapter.LeyiChoosePatientAdapter;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.bean.patientlist.PatientListBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;

import java.util.ArrayList;
import java.util.List;

/**
 * The patient picker: a dialog listing the user's patients, with a button to add one. A pick is
 * reported to the screen through activity.onPatientSelected.
 */
public class PatientListView {

	private BaseActivity activity;
	private boolean selectDefault;
	private Patient selected;
	private List<Patient> patients = new ArrayList<Patient>();
	private LeyiChoosePatientAdapter adapter;

	/**
	 * With selectDefault, every load reports a pick by itself: the patient picked before if the
	 * list still holds it, otherwise the first one. With loadNow the list loads at once; otherwise
	 * it waits for refresh. selected is the patient picked so far, or null.
	 */
	public PatientListView(BaseActivity activity, boolean selectDefault, boolean loadNow, Patient selected) {
		this.activity = activity;
		this.selectDefault = selectDefault;
		this.selected = selected;
		adapter = new LeyiChoosePatientAdapter(activity, patients);
		if (loadNow) {
			refresh();
		}
	}

	/**
	 * Loads the patient list again.
	 */
	public void refresh() {
		NetCon.getPatientList(activity, new DataCallBack<PatientListBean>() {
			@Override
			public void showLoading() {
			}

			@Override
			public void onSuccess(PatientListBean bean, String json) {
				patients.clear();
				if (bean != null && bean.getDatum() != null && bean.getDatum().getPatients() != null) {
					patients.addAll(bean.getDatum().getPatients());
				}
				int position = 0;
				for (int i = 0; selected != null && i < patients.size(); i++) {
					if (patients.get(i).getUpid().equals(selected.getUpid())) {
						position = i;
					}
				}
				adapter.setSelectedPosition(position);
				if (selectDefault && !patients.isEmpty()) {
					select(position);
				}
			}

			@Override
			public void onFailure() {
			}
		}, PatientListBean.class);
	}

	public void show() {
		new AlertDialog.Builder(activity).setTitle("选择就诊人")
				.setAdapter(adapter, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						select(which);
					}
				})
				.setPositiveButton("添加就诊人", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AddPatientInfo.start(activity, "", null, 0);
					}
				}).show();
	}

	private void select(int position) {
		selected = patients.get(position);
		adapter.setSelectedPosition(position);
		activity.onPatientSelected(selected);
	}
}
