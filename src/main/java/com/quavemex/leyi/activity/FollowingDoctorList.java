/*
 * Lists the doctors the user follows, in pages of 20, with pull-to-refresh at both ends. loadData
 * records in isRefreshing whether the request starts over, then asks NetCon for the page. The
 * reply comes back through onSuccess, which ends the refresh animation and hands the data to
 * updateList. updateList clears doctorList only for a restart, appends the page, creates the
 * adapter once and switches between the list and the empty view. onResume reloads from the start
 * each time the screen shows, and a tapped doctor opens DoctorDetail after its hid and pid are
 * saved.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.LeyiFollowAdapter;
import com.quavemex.leyi.bean.followlist.FolBean;
import com.quavemex.leyi.bean.followlist.FollowListBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Constants;

import java.util.ArrayList;
import java.util.List;

public class FollowingDoctorList extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
		DataCallBack<FollowListBean> {
	@InjectView(R.id.tvMainTitle)
	TextView mTvMainTitle;
	@InjectView(R.id.btnBack)
	TextView mBtnBack;
	@InjectView(R.id.lvRec)
	PullToRefreshListView mLvRec;
	@InjectView(R.id.nodata)
	View nodata;
	private LeyiFollowAdapter adapter;
	/**
	 * Set by each loadData and read when its reply arrives; there is a single flag, so overlapping
	 * requests share it.
	 */
	private boolean isRefreshing;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, FollowingDoctorList.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_follow_list;
	}

	@Override
	public void readIntent(Intent data) {
	}

	/**
	 * Only the first request shows the loading dialog; later pulls and resumes show none.
	 */
	private boolean isFirstLoad = true;

	@Override
	public void showLoading() {
		if (isFirstLoad) {
			isFirstLoad = false;
			showLoading("加载中...");
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadData(true);
	}

	@Override
	public void onSuccess(FollowListBean t, String rawData) {
		dismissLoading();
		mLvRec.onRefreshComplete();
		updateList(t);
	}

	@Override
	public void initViews() {
		// Mode.BOTH enables both onPullDownToRefresh and onPullUpToRefresh.
		mLvRec.setMode(Mode.BOTH);
		mLvRec.setOnRefreshListener(this);
		TextView tvNodata = ButterKnife.findById(nodata, R.id.tvNoDate);
		tvNodata.setText(R.string.no_follows);
		ImageView ivNodata = ButterKnife.findById(nodata, R.id.ivNodata);
		ivNodata.setImageResource(R.drawable.icon_no_follow);
	}

	@Override
	public void onFailure() {
		dismissLoading();
		mLvRec.onRefreshComplete();
	}

	@OnClick(R.id.btnBack)
	void clickback() {
		finish();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadData(false);
	}

	private void updateList(FollowListBean bean) {
		// A null reply or null data leaves doctorList as it is; the visibility switch below still
		// runs.
		if (bean != null && bean.getData() != null) {
			if (isRefreshing) {
				doctorList.clear();
			}
			L.log("size=" + bean.getData().size());
			doctorList.addAll(bean.getData());
			if (adapter == null) {
				adapter = new LeyiFollowAdapter(this, doctorList);
				mLvRec.setAdapter(adapter);
				mLvRec.setOnItemClickListener(new DoctorClickListener(this));
			} else {
				// The same doctorList instance is passed again after it was changed in place.
				adapter.setItems(doctorList);
			}
		}
		if (doctorList== null ||  doctorList.size() == 0){
			mLvRec.setVisibility(View.GONE);
			nodata.setVisibility(View.VISIBLE);
		}else{
			mLvRec.setVisibility(View.VISIBLE);
			nodata.setVisibility(View.GONE);
		}
	}

	List<FolBean> doctorList = new ArrayList<FolBean>();

	@Override
	protected void onResume() {
		super.onResume();
		loadData(true);
	}

	// a refresh starts from the first item, otherwise the next page is appended
	private void loadData(boolean resetStart) {
		isRefreshing = resetStart;
		// With 40 doctors loaded, a pull up asks for start 40 and count 20; a refresh asks for
		// start 0 and the reply replaces the list.
		int start = resetStart ? 0 : doctorList.size();
		NetCon.requestFollowList(this, start, 20, this, FollowListBean.class);
	}

	static class DoctorClickListener
		implements AdapterView.OnItemClickListener
	{
		final FollowingDoctorList activity;

		DoctorClickListener(FollowingDoctorList activity)
		{
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// list positions are one ahead of the data indexes
			int index = position - 1;
			// Tapping the first row gives position 1 and index 0; position 0 gives -1 and is
			// ignored, as is any index past the data.
			if ((index >= 0) && (index < this.activity.doctorList.size()))
			{
				FolBean doctorBean = (FolBean)this.activity.doctorList.get(index);
				// hid and pid are stored through Constants before DoctorDetail is started with the
				// doctor's did.
				Constants.saveHid(this.activity.getApplicationContext(), doctorBean.getmHid());
				Constants.savePid(this.activity.getApplicationContext(), doctorBean.getPid());
				DoctorDetail.start(this.activity, doctorBean.getDid(), false, "");
			}
		}
	}
}
