/*
 * Splits the "mContents" doctor array into pages of pageSize Doctor beans and shows each page as a
 * DrVerView in the banner. When a SwipeRefreshLayout is passed in, dragging across the banner
 * turns pull-to-refresh off until the finger lifts or the gesture is cancelled, so horizontal
 * swipes are not taken as refreshes. The "more" button opens the full doctor list for the module's
 * mhid.
 */
package com.quavemex.leyi.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.activity.InfoDrListActivity;
import com.quavemex.leyi.adapter.LeyiMyPagerAdapter;
import com.quavemex.leyi.bean.infohome.Doctor;
import com.quavemex.leyi.tools.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicDrsView extends BaseView {
	@InjectView(R.id.tv)
	TextView mTv;
	@InjectView(R.id.title)
	TextView mTitle;
	@InjectView(R.id.drBanner)
	BannerLayout mDrBanner;
	@InjectView(R.id.linLoadMore)
	View linLoadMore;
	/**
	 * Not injected. It is set only by the three-argument constructor, and when it is null the
	 * touch listener leaves refreshing alone.
	 */
	SwipeRefreshLayout refreshLayout;

	private LeyiMyPagerAdapter pagerAdapter;

	private JSONObject data;
	private JSONArray doctors;

	/**
	 * Number of doctors per banner page.
	 */
	private int pageSize = 3;

	public PublicDrsView(BaseActivity activity, JSONObject root) {
		super(activity, R.layout.leyi_public_drs);
		this.data = root;
		doctors = JSONUtils.getJSONArray(root, "mContents", null);
		// Any exception from binding is caught and logged, which leaves the view partly filled
		// rather than failing construction.
		try {
			bindDoctors();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PublicDrsView(BaseActivity activity, JSONObject root, SwipeRefreshLayout swiperefresh) {
		super(activity, R.layout.leyi_public_drs);
		this.refreshLayout = swiperefresh;
		this.data = root;
		doctors = JSONUtils.getJSONArray(root, "mContents", null);
		try {
			bindDoctors();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindDoctors() throws JSONException {
		mTv.setText(R.string.check_more_dr);
		mTitle.setText(JSONUtils.getString(data, "mName", ""));

		if (doctors == null || doctors.length() <= 0) {
			return;
		}
		List<View> views = new ArrayList<View>();
		int itemCount = doctors.length();
		// Ceiling division. For example, 7 doctors give 7 / 3 = 2 with a remainder of 1, so there
		// are 3 pages: indices 0–2, 3–5 and 6.
		int numPage = itemCount % pageSize == 0 ? (itemCount / pageSize) : (itemCount / pageSize + 1);
		for (int page = 0; page < numPage; page++) {
			List<Doctor> dataSet = new ArrayList<Doctor>();
			for (int i = page * pageSize; i < page * pageSize + pageSize; i++) {
				// This break lets the last page hold fewer than pageSize doctors.
				if (i >= itemCount) {
					break;
				}
				JSONObject doctor = doctors.getJSONObject(i);
				Doctor bean = new Doctor();
				bean.setName(JSONUtils.getString(doctor, "name", ""));
				bean.setAvatar(JSONUtils.getString(doctor, "avatar", ""));
				bean.setDdid(JSONUtils.getString(doctor, "ddid", ""));
				bean.setDhid(JSONUtils.getString(doctor, "dhid", ""));
				bean.setDid(JSONUtils.getString(doctor, "did", ""));
				bean.setHospital(JSONUtils.getString(doctor, "hospital", ""));
				bean.setmDepartment(JSONUtils.getString(doctor, "department", ""));
				bean.setTitle(JSONUtils.getString(doctor, "title", ""));
				dataSet.add(bean);
			}
			DrVerView dmView = new DrVerView(activity, dataSet);
			views.add(dmView.getView());
		}
		pagerAdapter = new LeyiMyPagerAdapter(views);
		mDrBanner.setAdapter(pagerAdapter);
		mDrBanner.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				/* 没有下拉刷新控件时不做处理 */
				if (refreshLayout == null) {
					return false;
				}
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					refreshLayout.setEnabled(true);
					break;
				// MOVE falls through into default, which only breaks, so refresh stays off until
				// UP or CANCEL turns it back on.
				case MotionEvent.ACTION_MOVE:
					refreshLayout.setEnabled(false);
				default:
					break;
				}
				// Returning false leaves the event unconsumed, so the banner still handles the
				// swipe itself.
				return false;
			}
		});
	}

	/**
	 * mhid defaults to "" when missing and is passed on as it is.
	 */
	@OnClick(R.id.moredr)
	void onMoreClick() {
		String mhid = JSONUtils.getString(data, "mhid", "");
		InfoDrListActivity.start(activity, mhid);
	}

}
