/*
 * Shows a page built from a JSON list of typed blocks fetched from a fixed url, with
 * pull-to-refresh. initViews hides the header, turns on the refresh spinner and sends the first
 * request. Each reply arrives in onSuccess or onFailure, and both stop the spinner and dismiss the
 * loading dialog. onSuccess parses the reply, and showContent rebuilds the content layout by
 * turning each entry's mType into a matching view.
 */
package com.quavemex.leyi.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseFragment;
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

public class HospitalIntroductionFragment extends BaseFragment implements
        DataCallBack {
    @InjectView(R.id.btnBack)
    TextView mBtnBack;
    @InjectView(R.id.content)
    LinearLayout mContent;
    @InjectView(R.id.putorefresh)
    SwipeRefreshLayout putorefresh;
    @InjectView(R.id.header)
    RelativeLayout header;

    private BaseActivity activity;
    private String url;
    private String departmentId;


    @Override
    public int getLayoutId() {
        return R.layout.ms_home;
    }

    /**
     * Old blocks are removed first, so each reply replaces the page rather than adding to it.
     * Entries with an unknown or missing mType are skipped, and text and department_desc share
     * PublicTextView. An exception stops the loop, and blocks added before it stay on screen.
     */
    private void showContent(JSONObject json) {
        try {
            mContent.removeAllViews();
            JSONArray array = JSONUtils.getJSONArray(json,
                    "data", null);
            if (array != null && array.length() > 0) {
                L.log("json ary length=" + array.length());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    BaseView baseView = null;
                    String mType = JSONUtils.getString(jsonObject,
                            "mType", "");
                    if (mType.equals("public_desc")) {
                        baseView = new PublicDescView(activity, jsonObject);
                    } else if (mType.equals("public_doctors")) {
                        baseView = new PublicDrsView(activity, jsonObject, putorefresh);
                    } else if (mType.equals("public_department")) {
                        baseView = new PublicDmView(activity, jsonObject, departmentId);
                    } else if (mType.equals("text")
                            || mType.equals("department_desc")) {
                        baseView = new PublicTextView(activity, jsonObject);
                    } else if (mType.equals("text_list")) {
                        baseView = new PublicTextListView(activity, jsonObject);
                    } else if (mType.equals("image")) {
                        baseView = new PublicImgView(activity, jsonObject);
                    } else if (mType.equals("department_doctors")) {
                        baseView = new PublicDmDrsView(activity, jsonObject);
                    }

                    if (baseView != null) {
                        mContent.addView(baseView.getView());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Every call sends the same request to url. The result arrives in onSuccess or
     * onFailure.
     */
    private void loadData(boolean isHideLoading) {
        NetCon.getByUrl(activity, url, this);
    }

    /**
     * url must be assigned before the first loadData, and activity before the request and its
     * callbacks use it.
     */
    @Override
    public void initViews() {
        header.setVisibility(View.GONE);
        url = "http://api.example/website/home";
        activity = (BaseActivity) getActivity();
        putorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // Shows the spinner for the first load; onSuccess or onFailure turns it off.
        putorefresh.setRefreshing(true);
        loadData(false);

    }

    /**
     * Part of DataCallBack. The dialog shown here is dismissed in both onSuccess and onFailure.
     */
    @Override
    public void showLoading() {
        activity.showLoading("加载中...");
    }

    @Override
    public void onSuccess(Object handler, String result) {
        this.activity.dismissLoading();
        putorefresh.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(result);
            showContent(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        activity.dismissLoading();
        putorefresh.setRefreshing(false);
    }

}
