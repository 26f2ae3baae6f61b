/*
 * Feeds a PinnedSectionListView from one flat list of Hospital entries. An entry with a patient
 * name acts as a pinned header row, and every other entry is a hospital card. getItemViewType
 * chooses the type from getPatientName, and isPinnedViewType marks type 1 as pinned. getView
 * inflates one layout for both types and shows or hides its parts to match. Rows are recycled
 * through a ViewHolder kept as the view's tag.
 */
package com.quavemex.leyi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.patientlist.Hospital;
import com.quavemex.leyi.view.PinnedSectionListView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * @ClassName: MyHospitalAdapter
 * @Description: 我的服务列表
 */

public class MyHospitalAdapter extends BaseAdapter implements
		PinnedSectionListView.PinnedSectionListAdapter {

	/**
	 * Rows in display order; header entries and card entries share this single list, which must be
	 * non-null for getCount.
	 */
	private List<Hospital> hospitals;
	@SuppressWarnings("unused")
	private Activity activity;
	private BitmapUtils bitmapUtils;
	private LayoutInflater inflater;
	/**
	 * Holder of the row being bound in the current getView call; it is reassigned on every call.
	 */
	private ViewHolder holder;

	public MyHospitalAdapter(Activity activity, List<Hospital> hospitals) {
		this.activity = activity;
		this.hospitals = hospitals;
		bitmapUtils = BaseApplication.getBitmapUtils(activity,
                R.drawable.icon_histroy);
		inflater = LayoutInflater.from(activity);
	}

	public Hospital getHospital(int i) {
		return hospitals.get(i);
	}

	@Override
	public boolean isPinnedViewType(int viewType) {
		// Type 1 is the patient-name header from getItemViewType, so only header rows are treated
		// as pinned sections.
		return viewType == 1;
	}

	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return getHospital(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types let the list view recycle header rows and card rows separately; this count
		// must cover the values 0 and 1 from getItemViewType.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Any non-null patient name, even an empty one, makes the entry a header (1); a null name
		// makes it a card (0).
		return getHospital(position).getPatientName() != null ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view already carries its holder as the tag, so only new views are inflated
		// and injected.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_my_hospital_new, parent,
					false);
			holder = new ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Hospital h = getHospital(position);
		// A header shows only the patient name; the card body and its divider are hidden.
		if(getItemViewType(position) == 1){
			holder.tvPatient.setVisibility(View.VISIBLE);
			holder.relHosDetail.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
			holder.tvPatient.setText(h.getPatientName());
		}else{
			holder.tvPatient.setVisibility(View.GONE);
			holder.relHosDetail.setVisibility(View.VISIBLE);
			holder.tvHosName.setText(h.getName());
			// Without a service every badge is hidden. Otherwise the registration badge shows when
			// either count is positive, e.g. ticket 0 and registered 2 shows it. Each other badge
			// needs its own count above zero.
			if(h.getService()!=null){
				int ticket = h.getService().getTicket();
				int que = h.getService().getQueue();
				int ass = h.getService().getAssay();
				int pay = h.getService().getAccount();
				int register = h.getService().getRegistered();
				holder.tvReg.setVisibility((ticket > 0||register>0) ? View.VISIBLE : View.GONE);
				holder.tvQueue.setVisibility(que > 0 ? View.VISIBLE : View.GONE);
				holder.tvAssay.setVisibility(ass > 0 ? View.VISIBLE : View.GONE);
				holder.tvPay.setVisibility(pay > 0 ? View.VISIBLE : View.GONE);
			}else{
				holder.tvReg.setVisibility(View.GONE);
				holder.tvQueue.setVisibility(View.GONE);
				holder.tvAssay.setVisibility(View.GONE);
				holder.tvPay.setVisibility(View.GONE);
			}
			// Worked example with 5 rows. Position 4 hides the divider. Position 2 passes 3 < 4
			// and hides it only if row 3 is a header. Position 3 fails 4 < 4 and shows it without
			// checking row 4's type.
			if(position == getCount() -1 ){ //当前是最后一个卡片
				holder.line.setVisibility(View.GONE);
			}else if(position+1 < getCount()-1){ //表示下边不是最后一个卡片
				if(getItemViewType(position + 1) == 1)//下边是患者姓名
					holder.line.setVisibility(View.GONE);
				else holder.line.setVisibility(View.VISIBLE);
			}else { //下边是最后一个卡片
				holder.line.setVisibility(View.VISIBLE);
			}
			holder.tvLever.setText(h.getmLevel());
		}
		return convertView;
	}

	/**
	 * Row view references filled by ButterKnife.inject through
	 * MyHospitalAdapter$ViewHolder$$ViewInjector, plus the owning adapter.
	 */
	static class ViewHolder {
		@InjectView(R.id.patient)
	TextView tvPatient;
		@InjectView(R.id.tvHosName)
	TextView tvHosName;
		@InjectView(R.id.ivReg)
	TextView tvReg;
		@InjectView(R.id.ivQueue)
	TextView tvQueue;
		@InjectView(R.id.ivAssay)
	TextView tvAssay;
		@InjectView(R.id.ivPay)
	TextView tvPay;
		@InjectView(R.id.leverTv)
	TextView tvLever;
		@InjectView(R.id.lineFull)
	View line;
		@InjectView(R.id.relHosDetal)
	RelativeLayout relHosDetail;
	final MyHospitalAdapter adapter;

		public ViewHolder(MyHospitalAdapter adapter, View view) {
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}
	}
}
