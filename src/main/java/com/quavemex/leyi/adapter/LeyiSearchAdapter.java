/*
 * Shows search results as one list of three sections in fixed order, hospitals, then departments,
 * then doctors, each limited to its first three entries until expanded. Per-section expanded flags
 * decide how many rows each section contributes, and getCount and getItem turn a list position
 * into a section entry from those same counts. getView adds a header on a section's first entry
 * and a "show more" control on the last visible row of a collapsed section. Tapping the control
 * sets the flag and refreshes; tapping a row saves it to history, stores its ids through Constants
 * and opens the matching screen.
 */
package com.quavemex.leyi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.DeptList;
import com.quavemex.leyi.activity.DoctorDetail;
import com.quavemex.leyi.activity.DoctorList;
import com.quavemex.leyi.bean.saNew.Department;
import com.quavemex.leyi.bean.saNew.Doctor;
import com.quavemex.leyi.bean.saNew.Hospital;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.HistoryUtils;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiSearchAdapter extends BaseAdapter {

	private Activity activity;

	private List<Hospital> hospitals;

	private List<Department> departments;

	private List<Doctor> doctors;

	private LayoutInflater inflater;

	/**
	 * Holds the holder of the row being bound; getView reassigns it on every call.
	 */
	private ViewHolder holder;

	/**
	 * Every count and position calculation reads these flags; updateExpandedFlags and the
	 * show-more click listener set them.
	 */
	boolean doctorsExpanded;
	boolean departmentsExpanded;
	boolean hospitalsExpanded;

	public LeyiSearchAdapter(Activity activity, List<Hospital> hospitals,
			List<Department> departments, List<Doctor> doctors) {
		this.activity = activity;
		this.hospitals = hospitals;
		this.departments = departments;
		this.doctors = doctors;
		inflater = LayoutInflater.from(activity);
		prepareLists();
	}

	/**
	 * Gives up to three entries per section while collapsed, e.g. 5 gives 3 and 2 gives 2.
	 */
	private int getPreviewCount(List list) {
		if (list.size() <= 3) {
			return list.size();
		}
		return 3;
	}

	private int getVisibleCount(boolean showAll, List list) {
		if (showAll) {
			return getFullCount(list);
		}
		return getPreviewCount(list);
	}

	// A section counts as expanded when its preview already shows every entry
	private void updateExpandedFlags() {
		// Runs on construction and on each setResults, so fresh results always start collapsed;
		// e.g. 2 doctors give 2 >= 2 and no control, while 5 give 3 < 5 and a collapsed section.
		doctorsExpanded = departmentsExpanded = hospitalsExpanded = false;
		hospitalsExpanded = getPreviewCount(hospitals) >= getFullCount(hospitals);
		departmentsExpanded = getPreviewCount(departments) >= getFullCount(departments);
		doctorsExpanded = getPreviewCount(doctors) >= getFullCount(doctors);
	}

	/**
	 * A doctor also gets its hid stored on its own before the pid and hid pair; an object of any
	 * other type, including null, does nothing.
	 */
	private void openItem(Object o) {
		if (o instanceof Doctor) {
			Doctor doctor = (Doctor) o;
			HistoryUtils.saveHistory(activity, doctor);
			Constants.saveHid(activity, doctor.getDhid());
			Constants.savePidAndHid(activity, doctor.getPid(), doctor.getDhid());
			DoctorDetail.start(activity, doctor.getDid(), false, "");
		} else if (o instanceof Department) {
			Department department = (Department) o;
			HistoryUtils.saveHistory(activity, department);
			Constants.savePidAndHid(activity, department.getPid(),
					department.getDhid());
			DoctorList.start(activity, department.getDmid(),
					department.getName(), false);
		} else if (o instanceof Hospital) {
			Hospital hospital = (Hospital) o;
			HistoryUtils.saveHistory(activity, hospital);
			Constants.savePidAndHid(activity, hospital.getPid(),
					hospital.getHid());
			DeptList.start(activity,hospital.getSiteStatus() == 1);
		}
	}

	private int getFullCount(List list) {
		return list.size();
	}

	/**
	 * Replaces null lists with empty ones so the counting methods can call size() without checks,
	 * then recomputes the flags.
	 */
	private void prepareLists() {
		if (departments == null) {
			departments = new ArrayList<Department>();
		}
		if (doctors == null) {
			doctors = new ArrayList<Doctor>();
		}
		if (hospitals == null) {
			hospitals = new ArrayList<Hospital>();
		}
		updateExpandedFlags();
	}

	/**
	 * prepareLists resets expansion before the refresh asks the view to rebind its rows.
	 */
	public void setResults(List<Hospital> hospitals,
			List<Department> departments, List<Doctor> doctors) {
		this.hospitals = hospitals;
		this.departments = departments;
		this.doctors = doctors;
		prepareLists();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return getVisibleCount(hospitalsExpanded, hospitals)
				+ getVisibleCount(departmentsExpanded, departments)
				+ getVisibleCount(doctorsExpanded, doctors);
	}

	@Override
	public Object getItem(int position) {
		int hospitalCount = getVisibleCount(hospitalsExpanded, hospitals);
		int departmentCount = getVisibleCount(departmentsExpanded, departments);
		int doctorCount = getVisibleCount(doctorsExpanded, doctors);
		// Example: with 3 hospitals, 2 departments and 3 doctors visible, position 4 gives
		// departments.get(1), position 6 gives doctors.get(1), and position 8 or more gives null.
		return position < hospitalCount ? hospitals.get(position) : position < hospitalCount
				+ departmentCount ? departments.get(position
				- hospitalCount) : position < hospitalCount + departmentCount
				+ doctorCount ? doctors.get(position - hospitalCount
				- departmentCount) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.leyi_item_search, parent,
					false);
			holder = new ViewHolder(this, convertView);
			// The label is set only when a row is inflated, since recycled rows keep it.
			holder.mTvLoadMore.setText(R.string.show_more);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Object object = getItem(position);
		String header = "";
		String content = "";
		String leftText = "";
		boolean last = false;
		boolean showMore = false;
		int expanedList = -1;
		// All four service markers are hidden first because a recycled row may carry a hospital's
		// markers into a department or doctor row.
		holder.tvReg.setVisibility(View.GONE);
		holder.tvQueue.setVisibility(View.GONE);
		holder.tvAssay.setVisibility(View.GONE);
		holder.tvPay.setVisibility(View.GONE);
		if (object instanceof Doctor) {
			Doctor doctor = (Doctor) object;
			int size = doctors.size();
			int index = doctors.indexOf(doctor);
			// Only a section's first entry gets the header, which counts the whole list, e.g. 5
			// doctors even when only 3 are shown; indexOf finds the first equal entry.
			if (index == 0) {
				header = "找到" + size + "个医生结果";
			}
			String site = "";
			// Parts are joined with "-" and empty ones are skipped, giving
			// name-department-hospital at most.
			leftText = doctor.getName();
			site = doctor.getDepartment();
			if (!Utils.isEmpty(site)) {
				leftText += "-" + site;
			}
			site = doctor.getHospital();
			if (!Utils.isEmpty(site)) {
				leftText += "-" + site;
			}
			// Doctors come last, so their section ends at the last row of the whole list.
			if (position == (getVisibleCount(doctorsExpanded, doctors)
					+ getVisibleCount(departmentsExpanded, departments) + getVisibleCount(
						hospitalsExpanded, hospitals)) - 1)
				last = true;
			else {
				last = false;
			}
			showMore = (!doctorsExpanded) && (last);
			expanedList = 2;
		} else if (object instanceof Department) {
			Department dept = (Department) object;
			int size = departments.size();
			int index = departments.indexOf(dept);
			if (index == 0) {
				header = "找到" + size + "个科室结果";
			}
			String site = "";
			leftText = dept.getName();
			site = dept.getHospital();
			if (!Utils.isEmpty(site)) {
				leftText += "-" + site;
			}
			// The department section ends one row before the first doctor, after the hospital
			// rows.
			if (position == getVisibleCount(departmentsExpanded, departments)
					+ getVisibleCount(hospitalsExpanded, hospitals) - 1)
				last = true;
			else {
				last = false;
			}
			showMore = (!departmentsExpanded) && (last);
			expanedList = 1;
		} else if (object instanceof Hospital) {
			Hospital hospital = (Hospital) object;
			int size = hospitals.size();
			int index = hospitals.indexOf(hospital);
			if (index == 0) {
				header = "找到" + size + "个医院结果";
			}
			leftText = hospital.getName();
			content = hospital.getLevel();
			if (position == getVisibleCount(hospitalsExpanded, hospitals) - 1) {
				last = true;
			} else {
				last = false;
			}
			// A hospital without service data shows no markers; the registration marker shows when
			// either ticket or registered is positive.
			if (hospital.getService() != null) {
				int ticket = hospital.getService().getTicket();
				int registered = hospital.getService().getRegistered();
				int queue = hospital.getService().getQueue();
				int assay = hospital.getService().getAssay();
				int account = hospital.getService().getAccount();
				holder.tvReg.setVisibility((ticket > 0 || registered > 0) ? View.VISIBLE
						: View.GONE);
				holder.tvQueue.setVisibility(queue > 0 ? View.VISIBLE
						: View.GONE);
				holder.tvAssay.setVisibility(assay > 0 ? View.VISIBLE
						: View.GONE);
				holder.tvPay.setVisibility(account > 0 ? View.VISIBLE
						: View.GONE);
			}
			showMore = (!hospitalsExpanded) && (last);
			expanedList = 0;
		}
		// Departments and doctors leave content empty, so only hospitals show a level on the
		// right.
		if (Utils.isEmpty(header)) {
			holder.mTvParent.setVisibility(View.GONE);
		} else {
			holder.mTvParent.setVisibility(View.VISIBLE);
			holder.mTvParent.setText(header);
		}
		if (Utils.isEmpty(content)) {
			holder.mTvRight.setVisibility(View.GONE);
		} else {
			holder.mTvRight.setVisibility(View.VISIBLE);
			holder.mTvRight.setText(content);
		}
		holder.mTvLeft.setText(leftText);
		// The separator line stays visible above the show-more control; otherwise it is hidden
		// only under a section's last row.
		if (showMore) {
			holder.line.setVisibility(View.VISIBLE);
			holder.mTvLoadMore.setVisibility(View.VISIBLE);
			// The section index is copied into a final local so the listener sees this row's
			// section: 0 for hospitals, 1 for departments, 2 for doctors.
			final int listToExpand = expanedList;
			holder.mTvLoadMore.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listToExpand >= 0)
						switch (listToExpand) {
							case 0:
								hospitalsExpanded = true;
								break;
							case 1:
								departmentsExpanded = true;
								break;
							case 2:
								doctorsExpanded = true;
								break;
							default:
								break;
						}
					// Expanding raises getCount by the hidden entries, e.g. 5 hospitals go from 3
					// rows to 5, and the flag then keeps showMore false for that section.
					LeyiSearchAdapter.this.notifyDataSetChanged();
				}
			});
		} else {
			holder.mTvLoadMore.setVisibility(View.GONE);
			if (last) {
				holder.line.setVisibility(View.GONE);
			} else {
				holder.line.setVisibility(View.VISIBLE);
			}
		}
		// A new listener is attached on each bind, so a recycled row opens the entry it now shows.
		holder.content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openItem(object);
			}
		});
		return convertView;
	}


	static class ViewHolder {
		@InjectView(R.id.tvParent)
		 TextView mTvParent;

		@InjectView(R.id.tvLeft)
		 TextView mTvLeft;

		@InjectView(R.id.tvRight)
		 TextView mTvRight;

		@InjectView(R.id.tvLoadMore)
		 TextView mTvLoadMore;

		@InjectView(R.id.line)
		 View line;

		@InjectView(R.id.content)
		 View content;

		@InjectView(R.id.ivReg)
		 TextView tvReg;

		@InjectView(R.id.ivQueue)
		 TextView tvQueue;

		@InjectView(R.id.ivAssay)
		 TextView tvAssay;

		@InjectView(R.id.ivPay)
		 TextView tvPay;
		final LeyiSearchAdapter adapter;

		/**
		 * ButterKnife.inject fills the annotated fields from the row view by id.
		 */
		ViewHolder(LeyiSearchAdapter adapter, View v) {
		this.adapter = adapter;
			ButterKnife.inject(this, v);
		}
	}
}
