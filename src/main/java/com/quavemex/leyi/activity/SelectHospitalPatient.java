/*
 * Lets the user choose a hospital for a patient and, after checks, hands both to AddHospitalInfo.
 * launch passes the patient and a type through the intent, readIntent reads them back, and
 * initViews sets up the two rows. The patient row becomes a picker only when no patient came in.
 * Choosing a hospital opens AddChooseHosActivity with request code 3; onActivityResult keeps the
 * returned Hospital, and onResume shows its name. onNextClick needs both names set and rejects a
 * hospital whose hid the patient already has.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.patientlist.Hospital;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.PatientListView;

import java.util.ArrayList;

/**
 * Lets the user pick a hospital to bind to the patient passed in by launch; the patient row only
 * displays that patient. Opened without one, the patient row picks one of the user's patients.
 */
public class SelectHospitalPatient extends BaseActivity {

	@InjectView(R.id.etChooseHos)
	View etChooseHosView;

	@InjectView(R.id.etChoosePatient)
	View etChPatient;

	@InjectView(R.id.tvMainTitle)
	TextView tvMainTitle;
	@InjectView(R.id.tvNextStep)
	TextView tvNextStep;
	@InjectView(R.id.tvTip)
	TextView tvTip;
	@InjectView(R.id.tvTipContent)
	TextView tvTipCotent;

	private Patient patient;
	private int type;
	boolean ready = true;
	
	public static void launch(Activity activity, Patient patient,int type) {
		Intent i = new Intent(activity, SelectHospitalPatient.class);
		i.putExtra("patient", patient);
		i.putExtra("type", type);
		activity.startActivity(i);
	}

	/**
	 * Each row layout holds a tvLeft label and a tvRight value; the label gets text and the value
	 * only a hint, so the row shows the hint until a name is set.
	 */
	private void setRowText(View etView, int labelId, int hintId) {
		TextView tvLable = ButterKnife.findById(etView, R.id.tvLeft);
		TextView tvRight = ButterKnife
				.findById(etView, R.id.tvRight);
		tvLable.setText(labelId);
		tvRight.setHint(hintId);

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_choose_hos_patient;
	}

	@Override
	public void readIntent(Intent intent) {
		// Null when started without a "patient" extra, as SelectNeedRefreshActivity's add button
		// does; that null switches initViews to picker mode, and type then defaults to 0.
		patient = (Patient) intent.getSerializableExtra("patient");
		type=intent.getIntExtra("type", 0);
	}

	/** The hospital name. */
	private String hospitalName;
	/** The patient name. */
	private String patientName;
	private Hospital hospital;
	private TextView tvHospital;
	private TextView tvPatient;

	private ImageView ivArrow;
	private PatientListView picker;
	@Override
	public void initViews() {
		setRowText(etChooseHosView, R.string.hospital, R.string.hos_hint);
		setRowText(etChPatient, R.string.patient, R.string.pati_hint);
		tvHospital = ButterKnife.findById(etChooseHosView, R.id.tvRight);
		tvPatient = ButterKnife.findById(etChPatient, R.id.tvRight);
		ivArrow = ButterKnife.findById(etChPatient, R.id.ivBtn);

		// Hidden first so the arrow appears only in picker mode, where tapping the row opens the
		// patient list.
		ivArrow.setVisibility(View.GONE);
		if (patient == null) {
			ivArrow.setVisibility(View.VISIBLE);
			// The picker is kept in a field so onResume can refresh it each time the screen comes
			// back.
			picker = new PatientListView(this, false, false, null);
			etChPatient.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					picker.show();
				}
			});
		}
		if (patient != null && patient.getName() != null) {
			// The dark gray color replaces the hint look once a real name is shown;
			// onPatientSelected and onResume do the same.
			tvPatient.setTextColor(getResources().getColor(
					R.color.word_dark_gray_color));
			tvPatient.setText(patient.getName());
			patientName = patient.getName();
		}

	}

	@Override
	public void onPatientSelected(Patient p) {
		patient = p;
		patientName = p.getName();
		tvPatient.setTextColor(getResources().getColor(R.color.word_dark_gray_color));
		tvPatient.setText(patientName);
	}

	@OnClick(R.id.btnBack)
	void onBackClick() {
		finish();
	}

	@OnClick(R.id.tvNextStep)
	void onNextClick() {
		// The hospital is checked first, so with neither chosen only the hospital prompt shows.
		if (Utils.isEmpty(hospitalName)) {
			showToast("请选择医院");
		} else if (Utils.isEmpty(patientName)) {
			showToast("请选择就诊人");
		} else {
			// 最后确定
			if(hospital!=null){
				// Walks the patient's existing hospitals and stops at the first whose hid equals
				// the chosen one; with hids A and B bound, choosing B shows the already-bound
				// toast and AddHospitalInfo is not started.
				if (patient.getHospitals() != null) {
				
					for(Hospital hos:patient.getHospitals()){
						if(hos.getHid().equals(hospital.getHid())){
							
							showToast("此医院已绑定");
							return;
						}
					}
					
				} else {

					// A patient with no hospital list gets an empty one before being passed on, so
					// the patient handed to AddHospitalInfo always holds a list.
					patient.setHospitals(new ArrayList<Hospital>());
				}
				AddHospitalInfo.start(this, patient,hospital);
			}
		}

	}

	@OnClick(R.id.etChooseHos)
	void onChooseHospitalClick() {
		// Request code 3 is the only one onActivityResult accepts.
		startActivityForResult(new Intent(this, AddChooseHosActivity.class), 3);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request 3 with result code 2 counts; a cancelled chooser or a missing intent leaves
		// the previous choice as it was.
		if(requestCode==3&&resultCode==2){
			if(data!=null){
				hospital=(Hospital) data.getSerializableExtra("hospital");
				if(hospital!=null){
					hospitalName=hospital.getName();
				}
				}
		
		}
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (picker != null) {
			picker.refresh();
		}
		// Android delivers onActivityResult before onResume, so a hospital returned by the chooser
		// is shown here on the same return.
		if (hospitalName != null) {
			tvHospital.setTextColor(getResources().getColor(
					R.color.word_dark_gray_color));
			tvHospital.setText(hospitalName);
		}
	}
}
