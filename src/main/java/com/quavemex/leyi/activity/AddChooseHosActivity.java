/*
 * Lists hospitals for the stored city in a pull-to-refresh list, filters them by a typed keyword,
 * and returns the picked one to the caller. initViews, edits in the search box and both pull
 * gestures all go through loadHospitals, which sends a page request whose reply reaches onSuccess
 * only while it is the newest. onSuccess then replaces or extends the shared hospitals list, and
 * showHospitals hands it to the adapter. Tapping a row saves its pid and hid, packs it as a
 * Hospital extra and finishes with result code 2; onResume rebuilds everything when the stored
 * city has changed.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.HospAdapter;
import com.quavemex.leyi.bean.patientlist.Hospital;
import com.quavemex.leyi.bean.patientlist.Service;
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.quavemex.leyi.bean.shPlatform.ShBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class AddChooseHosActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, DataCallBack<ShBean> {

	@InjectView(R.id.lv)
	PullToRefreshListView addlv;

	@InjectView(R.id.etSearch)
	ClearEditText mEtSearch;

	@InjectView(R.id.tvMainTitle)
	TextView tvMainTitle;

	/**
	 * Shared by every load: cleared on a refresh or a new keyword, appended to for the next page,
	 * and given to the adapter. Each initViews run replaces it with a new list.
	 */
	private List<Datum> hospitals;
	HospAdapter adapter;
	String searchKeyword;
	private String cityName;
	/**
	 * True from a keyword request until the next empty-keyword load, which clears the search
	 * results first; it is also passed to the adapter as its section flag.
	 */
	private boolean showingSearchResults;
	/**
	 * Set only by empty-keyword loads; onSuccess reads it later to choose between replacing and
	 * appending.
	 */
	private boolean refreshing;
	/** Counts the hospital requests sent; only the reply to the latest one is shown. */
	private int requestCount;

	/**
	 * A keyword empties the list and asks for ten matches at offset hospitals.size(), which is
	 * then 0. An empty keyword asks for ten from offset 0 on refresh, or from the loaded count
	 * otherwise: with 20 loaded, a pull-up passes start 20.
	 */
	private void loadHospitals(String query, boolean refresh) {

		if (!Utils.isEmpty(query)) { // 有搜索关键字
			this.clearHospitals();
			int pageSize = 10;
			NetCon.getHospitalList(this, query, cityName, pageSize, hospitals.size(), latestRequest(), ShBean.class);
			showingSearchResults = true;
		} else { // 无搜索关键字
			// showingSearchResults marks that the list currently holds search results.
			if (showingSearchResults) // 是搜索的结果
			{
				this.clearHospitals();
				// The branch runs only while the flag is true, so this toggle always sets it to
				// false.
				showingSearchResults = !showingSearchResults;
			}
		}

		if (Utils.isEmpty(query)) // 无搜索关键字
		{
			// Stored for onSuccess, which runs later when the reply to this request arrives.
			refreshing = refresh;
			int start = refreshing ? 0 : hospitals.size();
			NetCon.getHospitalList(this, "", cityName, 10, start, latestRequest(), ShBean.class);
		}
	}

	/**
	 * The callback of a new request: it hands the reply on only while no later request has been
	 * sent, so replies to earlier keywords or pages are dropped.
	 */
	private DataCallBack<ShBean> latestRequest() {
		// Example: typing "a" then "ab" sends requests 1 and 2, and a late reply to request 1
		// finds 1 != 2 and is ignored.
		final int request = ++requestCount;
		return new DataCallBack<ShBean>() {

			@Override
			public void showLoading() {
				AddChooseHosActivity.this.showLoading();
			}

			@Override
			public void onSuccess(ShBean shBean, String result) {
				if (request == requestCount) {
					AddChooseHosActivity.this.onSuccess(shBean, result);
				}
			}

			@Override
			public void onFailure() {
				if (request == requestCount) {
					AddChooseHosActivity.this.onFailure();
				}
			}
		};
	}

	private void initSearch() {
		mEtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				L.log("onTextChanged = " + mEtSearch.getText().toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				L.log("before = " + mEtSearch.getText().toString());
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Runs on every edit, so each keystroke sends a new request that supersedes the
				// previous one.
				String content = mEtSearch.getText().toString();
				searchKeyword = content;
				L.log("afterTextChanged = " + content);

				// Both branches reload from the start; an empty box falls back to the unfiltered
				// list.
				if (!TextUtils.isEmpty(searchKeyword)) {
					loadHospitals(searchKeyword, true);
				} else {
					loadHospitals("", true);
				}
			}
		});
	}

	/**
	 * The adapter and its row listener are created once, on the first reply; later replies only
	 * pass the list in. The section flag is set each time.
	 */
	private void showHospitals() {

		if (adapter == null) {

			adapter = new HospAdapter(this, hospitals, true);
			addlv.setAdapter(adapter);
			addlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// Position 0 is the pull-to-refresh list's header row, so real rows are
					// shifted by one: tapping position 3 reads datum 2.
					if (position == 0) {
						return;
					}

					Datum datum = adapter.getDatum(position - 1);

					// A hospital without a pid only shows a toast; the screen stays open and the
					// caller gets no result.
					if (Utils.isEmpty(datum.getPid())) {
						showToast("此医院即将开通");
						return;
					}
					else
					{
						// pid and hid are saved through Constants as well as being put into the
						// returned Hospital.
						Constants.savePidAndHid(getApplicationContext(),datum.getPid(), datum.getHid());
						Intent intent = new Intent();
						Hospital hosp = new Hospital();
						hosp.setName(datum.getName());
						hosp.setHid(datum.getHid());
						// The service flags are copied one by one into the Service type that
						// Hospital carries.
						Service s = new Service();
						s.setAccount(datum.getService().getAccount());
						s.setAssay(datum.getService().getAssay());
						s.setQueue(datum.getService().getQueue());
						s.setRegistered(datum.getService().getRegistered());
						s.setTicket(datum.getService().getTicket());
						hosp.setService(s);
						hosp.setImage(datum.getImage());
						hosp.setPid(datum.getPid());
						intent.putExtra("hospital", hosp);
						setResult(2, intent);
						finish();
					}
				}
			});
		} else {
			adapter.setItems(hospitals);
		}

		adapter.setShowSection(showingSearchResults);
	}

	private void clearHospitals() {
		hospitals.clear();
	}

	@Override
	public int getLayoutId() {

		return R.layout.activity_add_choose_hos;
	}

	@Override
	public void readIntent(Intent intent) {


	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {

		// Reloads from the start with the current keyword, or the full list when the box is empty.
		if (TextUtils.isEmpty(searchKeyword)) {
			loadHospitals("", true);
		} else {
			loadHospitals(searchKeyword, true);
		}
	}

	@Override
	public void onSuccess(ShBean shBean, String result) {

		// The refresh indicator is stopped first, even when the reply has no data and the list is
		// left unchanged.
		addlv.onRefreshComplete();
		if (shBean == null || shBean.getData() == null) {
			return;
		}

		// A refresh replaces the list; a pull-up page is appended after the items already loaded.
		if (refreshing) {
			clearHospitals();
		}

		hospitals.addAll(shBean.getData());
		showHospitals();
	}

	@Override
	public void initViews() {

		// initViews can run again from onResume, so the list is recreated and the first page reloaded;
		// the search box keeps the one watcher added on the first run.
		boolean firstRun = hospitals == null;
		hospitals = new ArrayList<Datum>();

		// With no stored city, the title keeps its layout text and the null city still goes into
		// the request.
		cityName = LocalStorage.getInstance(getBaseContext()).getString("myCity");
		if (cityName != null) {
			tvMainTitle.setText(cityName);
		}

		// BOTH enables pull-down, which reloads from the start, and pull-up, which asks for the
		// next page.
		addlv.setMode(PullToRefreshBase.Mode.BOTH);
		addlv.setOnRefreshListener(this);
		loadHospitals("", true);
		if (firstRun)
			initSearch();

	}

	@Override
	public void onFailure() {

		addlv.onRefreshComplete();
	}

	@Override
	public void showLoading() {

	}

	@OnClick(R.id.mTVChangeCity)
	void onChangeCityClick() {

		SelectCity.start(this, 0);
	}

	@OnClick(R.id.btnBack)
	void onBackClick() {
		finish();
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
		if (TextUtils.isEmpty(searchKeyword)) {
			loadHospitals("", false);
		} else {
			loadHospitals(searchKeyword, false);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

		// 切换城市后更新医院列表
		String city = LocalStorage.getInstance(this).getString("myCity");
		// A city picked in SelectCity is read back here; a change reruns initViews so the list matches
		// the new city.
		if (!TextUtils.equals(cityName, city)) {
			cityName = city;
			initViews();
		}
	}
}
