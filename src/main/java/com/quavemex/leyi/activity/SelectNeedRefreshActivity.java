/*
 * Lists every patient's bound hospitals under a header per patient and returns the one tapped to
 * the caller. initViews builds the footer, then requests the patient list through NetCon. On
 * success, bindPatients flattens the patients into one Hospital list for MyHospitalAdapter.
 * Tapping a hospital row saves its hid and finishes with result code 1000, carrying upid, patient
 * name and hospital name. The add button opens SelectHospitalPatient, and onPause/onResume reload
 * the list on return so new bindings appear.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectNeedRefreshActivity extends BaseActivity {



	@InjectView(R.id.lvMyHospital)
	PinnedSectionListView listView;
	MyHospitalAdapter adapter;
	List<Hospital> hospitals;

	/**
	 * Maps each patient's upid to name so a tapped hospital, which carries only upid, can report
	 * its patient's name; entries persist across reloads, and a repeated upid keeps the last name.
	 */
	Map<String, String> patientNames;
	/** xml布局加载 */
	private LayoutInflater inflater;
  private Intent intent; 
	private boolean paused = false;
	private LinearLayout footerView;
	private TextView footerText,tvTitle;

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_hospital;

	}
  @Override
	public void readIntent(Intent intent) {
	  this.intent=intent;
	}
	@Override
	public void initViews() {
		 // Must be set before initFooter, which inflates the footer with it.
		 inflater = LayoutInflater.from(this);
		patientNames = new HashMap<String, String>();
		initFooter();
		loadPatients();
		
		
		
	}
	
	
	private void initFooter() {
		// Inflated against listView without attaching, so the list's layout params apply and
		// addFooterView does the attaching.
		footerView=(LinearLayout) inflater.inflate(R.layout.foot_paytype_list_new, listView, false);
		footerText=(TextView)footerView.findViewById(R.id.tvFoot);
		tvTitle=(TextView) findViewById(R.id.tvMainTitle);
		tvTitle.setText(R.string.refresh_title);
		listView.addFooterView(footerView);
		
		
		// Reads the intent kept by readIntent. An empty or missing "mSelectNeedRefresh"
		// extra hides the footer; if no intent was kept, the footer stays as inflated.
		if(intent!=null){
			String reason=intent.getStringExtra("mSelectNeedRefresh");
			if(TextUtils.isEmpty(reason)){
				footerView.setVisibility(View.GONE);
			}else{
				footerView.setVisibility(View.VISIBLE);
			}
			footerText.setText(reason);
		}
	}

	private void loadPatients() {
		NetCon.getPatientList(this, callback, PatientListBean.class);
	}

	/**
	 * Loading and failure are ignored, so a failed reload keeps whatever list is already bound.
	 */
	private DataCallBack<PatientListBean> callback = new DataCallBack<PatientListBean>() {

		@Override
		public void showLoading() {
		}

		@Override
		public void onSuccess(PatientListBean bean, String json) {
			bindPatients(bean);
		}

		@Override
		public void onFailure() {
		}
	};

	private void bindPatients(PatientListBean bean) {
		// Any missing level returns early and leaves the previous adapter and list untouched.
		if (bean == null || bean.getDatum() == null
				|| bean.getDatum().getPatients() == null) {
			return;
		}
		
	
		hospitals = new ArrayList<Hospital>();
		for (Patient p : bean.getDatum().getPatients()) {
			// 每个就诊人前加一个只带姓名的分组头
			Hospital header = new Hospital();
			header.setPatientName(p.getName());
			String upid = p.getUpid();
			patientNames.put(upid, p.getName());
			// A header is added only for patients with at least one hospital; patients A with two
			// hospitals, B with none and C with one give five rows: header A, two hospitals,
			// header C, one hospital.
			if(p.getHospitals()!=null&&p.getHospitals().size()>0 ){
				hospitals.add(header);
			}
			
			if (p.getHospitals() != null) {
				for (Hospital h : p.getHospitals()) {
					// Tagging each hospital with its patient's upid is what lets the click handler
					// look up the patient name.
					h.setUpid(upid);
					hospitals.add(h);
				}
			}
		}

		adapter = new MyHospitalAdapter(this, hospitals);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Positions 0 to hospitals.size()-1 are data rows and position hospitals.size() is
				// the footer, which is skipped; in the five-row example, position 5 is the footer.
				if(position!=hospitals.size()){
				// Only rows the adapter reports as view type 0 are acted on; taps on other row
				// types do nothing.
				if (adapter.getItemViewType(position) == 0) {
					Hospital hospital = adapter.getHospital(position);
					// 选中的医院被确认放在此
					Constants.saveHid(getApplicationContext(), hospital.getHid());
					Intent intent=new Intent();
					intent.putExtra("upid", hospital.getUpid());
					intent.putExtra("patientName", patientNames.get(hospital.getUpid()));
					intent.putExtra("hospitalName",hospital.getName());
					setResult(1000, intent);
					finish();
					}
				}
			}
		});
	}

	@OnClick(R.id.btnBack)
	void onBackClick() {
		finish();
	}

	@OnClick(R.id.clickrefresh)
	void onAddHospitalClick() {
		startActivity(new Intent(SelectNeedRefreshActivity.this, SelectHospitalPatient.class));
	}

	@Override
	public void onPause() {

		super.onPause();
		// paused keeps onResume from reloading on the first resume, when initViews has just loaded
		// the list.
		paused = true;

	}

	@Override
	protected void onResume() {

		super.onResume();
		if (paused) {
			loadPatients();
			paused = false;
		}
	}
}
