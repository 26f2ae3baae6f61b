/*
 * Builds a home page from a server response. loadData requests the url passed to start. onSuccess
 * parses the raw JSON string and renders each entry of its data array as a section view stacked in
 * mContent. initViews sends the first request and makes a swipe on putorefresh repeat it, and both
 * callbacks stop the swipe indicator. Each render clears the old sections first, so a reload
 * replaces the page instead of adding to it.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.view.BaseView;
import com.quavemex.leyi.view.PublicDescView;
import com.quavemex.leyi.view.PublicDmDrsView;
import com.quavemex.leyi.view.PublicDmView;
import com.quavemex.leyi.view.PublicDrsView;
import com.quavemex.leyi.view.PublicImgView;
import com.quavemex.leyi.view.PublicTextListView;
import com.quavemex.leyi.view.PublicTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 首页
 */
public class MsHomeActivity extends com.quavemex.leyi.BaseActivity implements DataCallBack {

	/**
	 * 标题
	 */
	@InjectView(R.id.tvMainTitle)
	TextView mTvMainTitle;

	/**
	 * 返回
	 */
	@InjectView(R.id.btnBack)
	TextView mBtnBack;

	/**
	 * 内容
	 */
	@InjectView(R.id.content)
	LinearLayout mContent;

	/**
	 * Both come from the intent. url is what each load fetches, and title is also handed to the
	 * department section.
	 */
	private String url;
	private String title;

	/*
		下拉刷新用视图
	 */
	@InjectView(R.id.putorefresh)
	SwipeRefreshLayout putorefresh;

	/**
	 * Both extras are read back in readIntent. A null url or title is passed through unchanged.
	 */
	public static void start(Activity activity, String url, String title) {
		Intent intent = new Intent(activity, MsHomeActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

	/**
	 * 把主页的内容填充上去
	 */
	private void renderContent(JSONObject json) {
		try {
			// Cleared before parsing, so a response without a data array leaves the page blank.
			mContent.removeAllViews();
			JSONArray ary = JSONUtils.getJSONArray(json, "data", null);

			if (ary != null && ary.length() > 0) {
				L.log("json ary length=" + ary.length());
				for (int i = 0; i < ary.length(); i++) {
					BaseView v = null;
					JSONObject jsonObject = ary.getJSONObject(i);
					// A missing mType reads as an empty string, which matches no branch, so that
					// entry is skipped.
					String mType = JSONUtils.getString(jsonObject, "mType", "");
					if (mType.equals("public_desc")) {
						v = new PublicDescView(this, jsonObject);
					} else if (mType.equals("public_doctors")) {
						v = new PublicDrsView(this, jsonObject);
					} else if (mType.equals("public_department")) {
						v = new PublicDmView(this, jsonObject, title);
					} else if (mType.equals("text") || mType.equals("department_desc")) {
						v = new PublicTextView(this, jsonObject);
					} else if (mType.equals("text_list")) {
						v = new PublicTextListView(this, jsonObject);
					} else if (mType.equals("image")) {
						v = new PublicImgView(this, jsonObject);
					} else if (mType.equals("department_doctors")) {
						v = new PublicDmDrsView(this, jsonObject);
					}

					// Entries whose mType matches none of the known types leave v null and add
					// nothing.
					if (v != null) {
						mContent.addView(v.getView());
					}
				}
			}

		} catch (Exception exception) {
			// Any failure while building a section stops the loop, leaving the sections added so
			// far on screen.
			exception.printStackTrace();
		}
	}

	@OnClick(R.id.btnBack)
	void clickback() {
		finish();
	}

	/**
	 * 加载数据
	 */
	final void loadData() {
		// The callback's object is unused. onSuccess works from the raw JSON string instead.
		NetCon.getByUrl(this, url, this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.ms_home;
	}

	@Override
	public void readIntent(Intent intent) {
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		// This uses the injected title view, so it relies on injection having run before
		// readIntent.
		mTvMainTitle.setText(title);
	}

	@Override
	public void onSuccess(Object aObject, String json) {
		// Stopped before parsing, so the indicator ends even if the JSON is malformed.
		putorefresh.setRefreshing(false);
		try {
			renderContent(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initViews() {
		// The first load runs here without a swipe. Later loads run only from the refresh
		// listener.
		loadData();
		putorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData();
			}
		});
	}

	@Override
	public void onFailure() {
		putorefresh.setRefreshing(false);
	}

	@Override
	public void showLoading() {

	}

}
