/*
 * Shows a pull-to-refresh list of Tkt records that is loaded page by page using an offset. A
 * pull-down, onResume and reloadData each restart from offset zero, while a pull-up asks for the
 * next page starting at the number of rows already held. Results come back through onSuccess or
 * onFailure, which stop the refresh indicator. onSuccess then passes the data to bindTickets,
 * which fills the shared tickets list and creates the adapter on first use. The refreshing flag
 * set by loadTickets tells bindTickets whether to drop the old rows first, and initViews must run
 * before any load because it creates that list.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseSeachMenuActivity;
import com.quavemex.leyi.Home;
import com.quavemex.leyi.adapter.MyRegsAdapter;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.bean.queuelist.tktlist.Tkt;
import com.quavemex.leyi.bean.queuelist.tktlist.TktListBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册信息
 */
public class RegisterHistoryList extends BaseSeachMenuActivity implements OnRefreshListener2<ListView>,
		DataCallBack<TktListBean> {

	@InjectView(R.id.lvRec)
	PullToRefreshListView listView;
	@InjectView(R.id.nodata)
	View nodata;
	@InjectView(R.id.tvMainTitle)
	TextView mTvMainTitle;
	@InjectView(R.id.left_line)
	View mLeftLine;

	/**
	 * Set by each loadTickets call and read when its response arrives; true means the response
	 * replaces the held rows instead of extending them.
	 */
	private boolean refreshing;
	private MyRegsAdapter adapter;
	/**
	 * Lets showLoading display its dialog only on its first call during this activity's life.
	 */
	private boolean firstLoad = true;
	private int position = -1;
	List<Tkt> tickets = null;
	private String patientUpid;

	@OnClick(R.id.btnBack)
	void onBackClick() {
		goHome();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;
		switch (keyCode) {
		// Back opens Home and finishes this screen instead of just returning; every other key goes
		// to the superclass.
		case KeyEvent.KEYCODE_BACK:
			goHome();
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	private void goHome() {
		Intent intent = new Intent(this, Home.class);
		startActivity(intent);
		finish();
	}

	/**
	 * A null bean leaves the rows untouched but still updates the empty state; on a refresh, a
	 * bean with null data leaves the list empty.
	 */
	private void bindTickets(TktListBean tktListBean) {
		if (tktListBean != null) {
			if (refreshing) {
				clearTickets();
			}
			if (tktListBean.getData() != null) {
				tickets.addAll(tktListBean.getData());
			}

			// The adapter, item clicks and refresh listener are set up once, on the first non-null
			// result; later results only hand the list to the existing adapter.
			if (adapter == null) {
				adapter = new MyRegsAdapter(this, tickets);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// the list's header row shifts positions by one
						Tkt tk = tickets.get(position - 1);
						RegisterResult.start(RegisterHistoryList.this, tk.getRid(), false, tk.getmRead() == 1);
					}
				});
				listView.setOnRefreshListener(this);
			} else {
				adapter.setTickets(tickets);
			}
		}

		updateEmptyState();
	}

	/**
	 * Example: with 20 rows held, a pull-up asks from offset 20, while a refresh always asks from
	 * 0 with the inherited pageSize.
	 */
	private void loadTickets(boolean refreshing) {
		this.refreshing = refreshing;
		int offset = 0;
		if (!refreshing) {
			offset = tickets.size();
		}
		NetCon.loadTktList(this, queryId, offset, pageSize, this, TktListBean.class);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, RegisterHistoryList.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_regs;
	}

	@Override
	public void readIntent(Intent intent) {
	}

	@Override
	public void onPatientList(List<Patient> list) {
		super.onPatientList(list);
	}

	@Override
	public void initViews() {
		super.initViews();
		tickets = new ArrayList<Tkt>();
		// BOTH enables pull-down to reload and pull-up to fetch the next page.
		listView.setMode(Mode.BOTH);
		((TextView) ButterKnife.findById(nodata, R.id.tvNoDate)).setText(R.string.no_regs);
		footTips = getString(R.string.foot_register_tips);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadTickets(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadTickets(false);
	}

	@Override
	public void onFailure() {
		// The held rows are kept on failure; only the loading dialog, empty state and refresh
		// indicator change.
		dismissLoading();
		updateEmptyState();
		listView.onRefreshComplete();
		L.log("拉去数据失败");
	}

	@Override
	public void onSuccess(TktListBean result, String json) {
		dismissLoading();
		listView.onRefreshComplete();
		bindTickets(result);
	}

	/**
	 * 当前就诊人改变
	 */
	@Override
	public void onPatientSelected(Patient patient) {
		super.onPatientSelected(patient);
		String title = getString(R.string.my_regs);
		String name = patient.getName();
		patientUpid = patient.getUpid();
		// An empty upid shows only the base title; otherwise the patient's name is appended in
		// parentheses.
		if (Utils.isEmpty(patientUpid)) {
			mTvMainTitle.setText(title);
		} else {
			mTvMainTitle.setText(title + "(" + name + ")");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		L.log("=====================" + RegisterHistoryList.class.getSimpleName()
				+ "=============onPause================================");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is emptied at once, before the reload returns, so rows from an earlier visit
		// are not shown while it loads.
		clearTickets();
		loadTickets(true);
	}

	@Override
	public void reloadData(boolean deep) {
		clearTickets();
		loadTickets(true);
	}

	private void clearTickets() {
		tickets.clear();
		// The list must learn of the emptied tickets before its next layout or tap.
		if (adapter != null)
			adapter.setTickets(tickets);
	}

	private void updateEmptyState() {
		// The null check covers a call made before initViews has created the list.
		if (tickets == null || tickets.size() == 0) {
			nodata.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			mLeftLine.setVisibility(View.GONE);
		} else {
			nodata.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			mLeftLine.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showLoading() {
		if (firstLoad) {
			firstLoad = false;
			showLoading("加载中...");
		}
	}

}
