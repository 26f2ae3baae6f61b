/*
 * Shows the doctors scheduled for one department on one date in a pull-to-refresh list. When none
 * are scheduled, it falls back to an empty-state panel and a second list of entries, each holding
 * its own departments. A schedule request starts from setDate or a pull-down refresh, with this
 * view as the callback. onSuccess stores the result, and refreshDoctorList chooses between the
 * doctor list and the fallback. The fallback entries come from departListCallback, which fills the
 * shared datums list and rebinds DepetNoDorAdapter through refreshDepartmentList.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseActivity.OnIOSDialogItemClick;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.activity.DoctorDetail;
import com.quavemex.leyi.activity.DoctorList;
import com.quavemex.leyi.activity.QuckHospitalListActivity;
import com.quavemex.leyi.adapter.DepetNoDorAdapter;
import com.quavemex.leyi.adapter.DrListAdapter;
import com.quavemex.leyi.bean.intellDepartList.Datum;
import com.quavemex.leyi.bean.intellDepartList.Department;
import com.quavemex.leyi.bean.intellDepartList.IntellDepartListBean;
import com.quavemex.leyi.bean.skdrcnt.Doctor;
import com.quavemex.leyi.bean.skdrcnt.SkdRcntBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.NetConWithCache;
import com.quavemex.leyi.tools.Utils;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class DrListView extends BaseView implements AdapterView.OnItemClickListener,OnRefreshListener,DataCallBack<SkdRcntBean>{
	@InjectView(R.id.lvRec)
	PullToRefreshListView lv;
	@InjectView(R.id.lvRecHos)
	ListView lvRecHos;
	
	View loadMoreView;
	private DrListAdapter doctorAdapter;
	@InjectView(R.id.linNodata)
	LinearLayout mLinNodata;
	@InjectView(R.id.tvLoading)
	TextView mTvLoading;
	@InjectView(R.id.nodata)
	View nodata;
	DepetNoDorAdapter departmentAdapter;
	/**
	 * This list backs departmentAdapter. It is cleared before each department reload, and
	 * responses either replace or extend it.
	 */
	List<Datum> datums = new ArrayList<Datum>();

	
	/**
	 * When true, each department response replaces datums instead of appending to it. The same
	 * value is passed on to DoctorList.start.
	 */
	boolean isFirstLoad = true;
	
	private String deptId;
	String department;
	private SkdRcntBean skdRcntBean;
	private BitmapUtils bitmapUtils;
	private TextView tvAttendance;
	String date;
	/**
	 * Holds the response's "message" value. The empty panel shows it when no doctors come back.
	 */
	private String emptyMessage;
	private int lastPosition = -1;
	private View noDataHeader;
	TextView noDataHeaderText;
	BaseActivity baseActivity;
	private String city;
	/**
	 * Handles the fallback department request. It clears and sets the inherited loading flag that
	 * loadDepartments checks before sending.
	 */
	private DataCallBack<IntellDepartListBean> departListCallback = new DataCallBack<IntellDepartListBean>(){

		@Override
		public void onSuccess(IntellDepartListBean result, String response) {
			loading = false;
			// The header text shows only when at least one entry came back, and hides for a null
			// or empty result.
			noDataHeaderText.setVisibility(result != null && result.getData() != null && result.getData().size() >0?View.VISIBLE:View.GONE);
			if(result != null && result.getData() != null){
				// More than 10 entries adds the footer, once, that opens the full hospital list screen.
				if(result.getData().size() > 10 && lvRecHos.getFooterViewsCount() == 0){
					lvRecHos.addFooterView(loadMoreView);
				}
				if(isFirstLoad){
					datums.clear();
				}
				datums.addAll(result.getData());
				refreshDepartmentList();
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
		
	};
	
	public DrListView(BaseActivity baseActivity,String deptId,TextView tvAttendance,String date,String department) {
		super(baseActivity,R.layout.dr_list_view);
		L.log("date === " + date); 
		this.deptId = deptId;
		this.department = department;
		this.bitmapUtils = BaseApplication.getBitmapUtils(baseActivity, R.drawable.doctor);
		this.tvAttendance = tvAttendance;
		this.date = date;
		this.baseActivity = baseActivity;
		// Only the pull-down gesture is enabled, and it triggers onRefresh.
		lv.setMode(Mode.PULL_FROM_START);
		lv.setOnRefreshListener(this);
		this.city = LocalStorage.getInstance(baseActivity).getString("myCity");
		lvRecHos.setVisibility(View.VISIBLE);
		initNoDataHeader();
		initLoadMoreView();
		// The header is added here, before refreshDepartmentList first sets an adapter. ListView
		// requires that order on older Android versions. The list is then hidden until the
		// fallback is needed.
		lvRecHos.addHeaderView(noDataHeader);
		lvRecHos.setVisibility(View.GONE);
	}
	
	private void initNoDataHeader() {
		noDataHeader = LayoutInflater.from(baseActivity).inflate(R.layout.layout_no_data_keshi, null, false);
		noDataHeaderText = ButterKnife.findById(noDataHeader, R.id.tvRecHos);
		noDataHeaderText.setVisibility(View.GONE);
	}
	private void initLoadMoreView(){
		// This footer is only attached by departListCallback. A tap opens QuckHospitalListActivity
		// with the same department and date.
		loadMoreView = LayoutInflater.from(baseActivity).inflate(R.layout.leyi_load_more, null,false);
		RelativeLayout relLoadMore = ButterKnife.findById(loadMoreView, R.id.relLoadmore);
		relLoadMore.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) { 
				Intent resultIntent = new Intent(baseActivity,QuckHospitalListActivity.class);
				resultIntent.putExtra("department", department);
				resultIntent.putExtra("date",date);
				baseActivity.startActivity(resultIntent);
			}
			
		}); 
	}

	private void showLoadingView() {
		nodata.setVisibility(View.VISIBLE);
		mLinNodata.setVisibility(View.GONE);
		mTvLoading.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Nothing is sent while a department request is in flight. The city is read fresh from storage
	 * on each call.
	 */
	private void loadDepartments(){
		if(!loading){
			String myCity = LocalStorage.getInstance(baseActivity).getString("myCity");
			NetCon.requestDepartments(baseActivity, myCity, department, Constants.longitude, Constants.latitude, date, departListCallback, IntellDepartListBean.class);
		}
	}
	
	/**
	 * The first call creates the adapter over datums and installs the item click handler. Later
	 * calls pass the same list back and notify the adapter. Either way, the inherited loaded flag
	 * is set.
	 */
	final void refreshDepartmentList(){
		if(departmentAdapter == null){
			lvRecHos.setVisibility(View.VISIBLE);
			departmentAdapter = new DepetNoDorAdapter(baseActivity, datums);
			lvRecHos.setAdapter(departmentAdapter);
			lvRecHos.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					// Row 0 is the header added in the constructor, so entries are offset by one.
					// For example, a tap on row 3 reads datum 2.
					if(position != 0){
						final Datum datum = departmentAdapter.getDatum(position - 1);
						// The entry's pid and hid are saved before a department is chosen.
						Constants.savePidAndHid(baseActivity, datum.getPid(),datum.getHid());
						// With several departments, a dialog lists their names in order, and the
						// chosen index picks the same department. A single department opens
						// directly.
						if(datum.getDepartments().size() > 1){
							final ArrayList<String> departmentNames = new ArrayList<String>();
							for(int i = 0;i < datum.getDepartments().size();i++){
								departmentNames.add(i, datum.getDepartments().get(i).getName());
							}
							baseActivity.showIOSDialog("选择科室", departmentNames, new OnIOSDialogItemClick() {
								
								@Override
								public void onItemClick(int position) {
									Department department = datum.getDepartments().get(position);
									DoctorList.start(baseActivity, department.getDmid(), department.getName(),isFirstLoad);
								}
							});
						}else{
							Department department = datum.getDepartments().get(0);
							DoctorList.start(baseActivity, department.getDmid(), department.getName(),isFirstLoad);
						}
					}
				}
			});
		}else{
			departmentAdapter.setData(datums);
			departmentAdapter.notifyDataSetChanged();
		}
		loaded = true;
	}
	
	/**
	 * Departments are requested when none are held yet or after a city change. Otherwise the
	 * fallback list already held is shown again.
	 */
	private void reloadDepartments() {
		if(baseActivity.cityChanged || datums.isEmpty()){
			//刷新科室
			lvRecHos.setVisibility(View.VISIBLE);
			// datums is emptied before the request, so refreshDepartmentList shows an empty list
			// until the response arrives.
			datums.clear();
			loadDepartments();
		}else{
			lvRecHos.setVisibility(View.VISIBLE);
		}
	}

	private void hideNoData(){
			nodata.setVisibility(View.GONE);
			lvRecHos.setVisibility(View.GONE);
	}
	private void refreshDoctorList() {
		// The fallback applies when the bean, its datum, the doctor list is null, or the doctor
		// list is empty.
		if (skdRcntBean==null || skdRcntBean.getDatum()==null || skdRcntBean.getDatum().getDoctors()==null || skdRcntBean.getDatum().getDoctors().size()==0) {
			//加载科室
			reloadDepartments();
			Drawable drawable = baseActivity.getResources().getDrawable(R.drawable.keshi_no_data);
			// setCompoundDrawables draws using the drawable's own bounds, so without this line the
			// image would have zero size.
			drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
			switchViews(lv, nodata);
			mTvLoading.setCompoundDrawables(null, drawable, null, null);
			mTvLoading.setText(emptyMessage);
			
				// This runs even while the department request is pending, so the current datums
				// show at once. The callback refreshes again when the response lands.
				refreshDepartmentList();
		} else {
			hideNoData();
			lv.setVisibility(View.VISIBLE);
			if (tvAttendance != null){
				// The attendance label shows the count. For example, 3 doctors gives "共 3 位医生出诊".
				tvAttendance.setText(("共 " + skdRcntBean.getDatum().getDoctors().size() + " 位医生出诊"));
			}

			// The adapter is created once and afterwards given each new doctor list.
			if (doctorAdapter == null) {
				doctorAdapter = new DrListAdapter(baseActivity, bitmapUtils,skdRcntBean.getDatum().getDoctors());
				lv.setAdapter(doctorAdapter);
			} else {
				doctorAdapter.setData(skdRcntBean.getDatum().getDoctors());
				doctorAdapter.notifyDataSetChanged();
			}

			lv.setOnItemClickListener(this);
		}
	}
	private void requestDoctors() {
		if (!Utils.isEmpty(date)) {
			NetConWithCache.requestScheduleByDay(baseActivity, deptId, date, this, SkdRcntBean.class, 100);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		requestDoctors();
	}

	@Override
	public void onSuccess(SkdRcntBean result, String response) {
		// Both the activity's loading indicator and the pull-refresh spinner are ended before the
		// view is rebuilt.
		baseActivity.dismissLoading();
		lv.onRefreshComplete();
	
		// When the response has no "message" key, the text falls back to "当日无号".
		emptyMessage  = JSONUtils.getString(response, "message", "当日无号");
		this.skdRcntBean = result;
		refreshDoctorList();
	}

	/**
	 * Unlike requestDoctors, this requests even with an empty date.
	 */
	public void setDate(String date) {
		this.date = date;
		// The response arrives in onSuccess or onFailure.
		NetConWithCache.requestScheduleByDay(baseActivity, deptId, date, this, SkdRcntBean.class, 100);
	}

	@Override
	public void onFailure() {
		// On failure the spinner stops and the views switch, but the stored bean and lists are
		// left as they were.
		lv.onRefreshComplete();
		switchViews(lv, nodata);
		baseActivity.dismissLoading();
	}

	@Override
	public void showLoading() {
		// This shows the loading text inside the nodata panel, with the empty-state layout hidden.
		showLoadingView();
		switchViews(nodata, lv);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Positions arrive offset by one row ahead of the doctors, so position 1 maps to doctor 0.
		// Rows outside the doctor range are ignored.
		position -= 1;
		if (position>=0 && position<doctorAdapter.getCount()) {
			Doctor doctor = doctorAdapter.getDoctor(position);
			 
			DoctorDetail.start(baseActivity, doctor.getDid(), true, date);
		}
	}
}
