/*
 * Shows a paged list of doctors in a list that can be pulled from both ends. readIntent sets hid
 * and hasHid, and loadData relies on them, so readIntent must run before initViews sends the first
 * request. Pulling down reloads from offset 0, and pulling up asks for the page after the rows
 * already held. Responses come back through onSuccess, which appends to dataList (clearing it
 * first on a refresh) and hands the list to the adapter. onFailure only ends the pull animation.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.LeyiInfoDrAdapter;
import com.quavemex.leyi.bean.infodrlist.Datum;
import com.quavemex.leyi.bean.infodrlist.InfoDrListBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class InfoDrListActivity extends com.quavemex.leyi.BaseActivity implements
		OnRefreshListener2, DataCallBack<InfoDrListBean> {
	/*
        标题
     */
	@InjectView(R.id.tvMainTitle)
	TextView mTvMainTitle;
	/*
		返回
	 */
	@InjectView(R.id.btnBack)
	TextView mBtnBack;

	/*
		列表
		*/
	@InjectView(R.id.lv)
	PullToRefreshListView mLv;

	/**
	 * Its current size is the offset of the next page; a refresh asks from 0.
	 */
	private List<com.quavemex.leyi.bean.infodrlist.Datum> dataList = new ArrayList<com.quavemex.leyi.bean.infodrlist.Datum>();


	/**
	 * 医生列表
	 */
	private LeyiInfoDrAdapter adapter;

	/**
	 * Optional filter taken from the intent. When it is empty, loadData calls the unfiltered list
	 * request instead.
	 */
	private String hid;

	/**
	 * 是否传入了 hid
	 */
	private boolean hasHid;

	/**
	 * 是否为刷新（刷新时清空列表）
	 */
	private boolean refreshing = true;




	/**
	 * 启动列表页
	 *
	 * @param activity activity
	 * @param hid      hid
	 */
	public static void start(Activity activity, String hid) {
		Intent i = new Intent(activity, InfoDrListActivity.class);
		i.putExtra("hid", hid);
		activity.startActivity(i);
	}


	/*
		设置列表
	 */
	private void setupAdapter() {
		// The adapter is created and attached once. Later calls only pass it the same dataList
		// again after rows were added.
		if (adapter == null) {
			adapter = new LeyiInfoDrAdapter(this, dataList);
			mLv.setAdapter(adapter);
		} else {
			adapter.setItems(dataList);
		}
		// The click handler is replaced on each call. A tapped row opens the doctor's page.
		adapter.setItemClick(new LeyiInfoDrAdapter.ItemClick() {
			@Override
			public void onClick(com.quavemex.leyi.bean.infodrlist.Datum dataBean) {
				DoctorDetail.start(InfoDrListActivity.this, dataBean.getId(), false, "");
			}
		});
	}

	/*
		加载数据
	 */
	private void loadData() {
		// Offset example: after two pages of 10 rows, a pull-up sends 20, while a refresh sends 0
		// whatever the list size.
		if (hasHid) {
			NetCon.getInfoDrListByHid(this, hid, refreshing ? 0 : dataList.size(), this,
					InfoDrListBean.class);
		} else {
			NetCon.getInfoDrList(this, refreshing ? 0 : dataList.size(), this,
					InfoDrListBean.class);
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.leyi_infodr_list;
	}

	@Override
	public void readIntent(Intent intent) {
		hid = intent.getStringExtra("hid");
		// Cached so each loadData picks the request without testing hid again.
		hasHid = !Utils.isEmpty(hid);
	}

	@Override
	public void initViews() {
		mLv.setMode(PullToRefreshBase.Mode.BOTH);
		mLv.setOnRefreshListener(this);
		// Set explicitly so the first request asks from offset 0 and replaces rather than appends.
		refreshing = true;
		loadData();
	}

	@OnClick(R.id.btnBack)
	void clickback(){
		finish();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		refreshing = true;
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		refreshing = false;
		loadData();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void onSuccess(InfoDrListBean bean, String json) {
		// Runs first so the pull indicator stops even when the page turns out empty.
		mLv.onRefreshComplete();
		if (bean != null) {
			// A missing or empty page leaves dataList and the adapter untouched. A refresh that
			// returns no rows therefore keeps the old rows on screen.
			if (bean.getData() != null && bean.getData().size() != 0) {
				if (refreshing) {
					dataList.clear();
				}
				dataList.addAll(bean.getData());
				setupAdapter();
			}
		}
	}

	@Override
	public void onFailure() {
		mLv.onRefreshComplete();
	}



}
