/*
 * Renders the same kind of section-based home page as the home activity, but as a BaseView held by
 * a host BaseActivity. It uses that activity for requests, section views and the loading dialog.
 * The constructor stores url and title. Loading starts from onVisible rather than on creation, and
 * nothing is fetched on the first visit. The inherited loading and loaded flags record whether a
 * request is running and whether a response has arrived. A non-forced load goes through canLoad,
 * while a swipe always forces one.
 */
package com.quavemex.leyi.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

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
public class MsHomeView extends BaseView implements DataCallBack {

	/**
	 * 返回
	 */
	@InjectView(R.id.btnBack)
	TextView mBtnBack;

	@InjectView(R.id.relTitle)
	View relTitle;

	/**
	 * 内容
	 */
	@InjectView(R.id.content)
	LinearLayout mContent;

	private String url;
	private String title;

	/*
		下拉刷新用视图
	 */
	@InjectView(R.id.putorefresh)
	SwipeRefreshLayout putorefresh;

	/**
	 * Inflates the layout for the activity. url is the page each load requests; title goes to the
	 * department section.
	 */
	protected MsHomeView(BaseActivity activity, int layout, String url, String title) {
		super(activity, layout);
		this.url = url;
		this.title = title;
	}

	//********************************************视图处理********************************************

	/**
	 * 把主页的内容填充上去
	 */
	private void renderContent(JSONObject json) {
		try {
			// Old sections are removed first, so each response replaces the page.
			mContent.removeAllViews();
			JSONArray ary = JSONUtils.getJSONArray(json, "data", null);

			if (ary != null && ary.length() > 0) {
				L.log("json ary length=" + ary.length());
				for (int i = 0; i < ary.length(); i++) {
					BaseView v = null;
					JSONObject jsonObject = ary.getJSONObject(i);
					// A missing mType becomes an empty string and matches no type, so that entry
					// adds no view.
					String mType = JSONUtils.getString(jsonObject, "mType", "");
					if (mType.equals("public_desc")) {
						v = new PublicDescView(activity, jsonObject);
					} else if (mType.equals("public_doctors")) {
						v = new PublicDrsView(activity, jsonObject);
					} else if (mType.equals("public_department")) {
						v = new PublicDmView(activity, jsonObject, title);
					} else if (mType.equals("text") || mType.equals("department_desc")) {
						v = new PublicTextView(activity, jsonObject);
					} else if (mType.equals("text_list")) {
						v = new PublicTextListView(activity, jsonObject);
					} else if (mType.equals("image")) {
						v = new PublicImgView(activity, jsonObject);
					} else if (mType.equals("department_doctors")) {
						v = new PublicDmDrsView(activity, jsonObject);
					}

					if (v != null) {
						mContent.addView(v.getView());
					}
				}
			}

		} catch (Exception exception) {
			// An exception stops the loop, leaving the sections built so far in place.
			exception.printStackTrace();
		}
	}




	/**
	 * 加载数据
	 */
	private void loadData(boolean force) {
		// force bypasses canLoad. The swipe listener uses it so a manual pull always refetches.
		if(force){
			NetCon.getByUrl(activity, url, this);
		}else{
			if(canLoad()){
				NetCon.getByUrl(activity, url, this);
			}
		}
	}


	@Override
	public void onSuccess(Object aObject, String json) {
		// The host's loading dialog is dismissed and the swipe stopped before parsing, so both end
		// even on malformed JSON.
		activity.dismissLoading();
		putorefresh.setRefreshing(false);
		// loading is cleared on both success and failure, matching where showLoading sets it.
		loading = false;
		try {
			// Set before the JSON is parsed, so loaded becomes true even if parsing then throws.
			loaded = true;
			renderContent(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onFailure() {
		activity.dismissLoading();
		putorefresh.setRefreshing(false);
		loading = false;
	}

	@Override
	public void showLoading() {
		activity.showLoading("加载中...");
		loading = true;
	}

	@Override
	public void onVisible() {
		// Nothing runs on the first show. After that the refresh listener is re-set on every show.
		if(!firstVisit){
			// The listener forces a load. The automatic load on showing uses loadData(false),
			// which depends on canLoad.
			putorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadData(true);
				}
			});
			putorefresh.setRefreshing(true);
			loadData(false);
		}
		// The super call comes last, so firstVisit is still the value from before this showing
		// when it is tested above.
		super.onVisible();
	}
}
