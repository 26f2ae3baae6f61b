/*
 * Shows a lab report as HTML from the server. initViews requests the detail for assayId when the
 * network is up, and shows the no-data view otherwise. onSuccess takes data.html from the reply
 * and renders it in a new WebView added to linweb. It then marks the report read unless the launch
 * flag said it already was. onDestroy detaches and destroys that WebView.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.NetUtils;
import com.quavemex.leyi.tools.Utils;

import org.json.JSONObject;

public class AssayDetail extends BaseActivity implements DataCallBack {
	@InjectView(R.id.linweb)
	LinearLayout linweb;
	@InjectView(R.id.nodata)
	View noDataView;
	@InjectView(R.id.rel)
    RelativeLayout rel;

    /**
     * aid names the report to fetch. bRead true skips the mark-as-read call after loading.
     */
    public static void start(Activity activity,String aid,boolean bRead){
        Intent intent=new Intent(activity,AssayDetail.class);
        intent.putExtra("aid", aid);
        intent.putExtra("bRead", bRead);
        activity.startActivity(intent);
    }

    private String assayId;
	private boolean  isRead;

	private WebView webView;


    private void loadHtml(String str) {
        webView=new WebView(this);
        webView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
        linweb.addView(webView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assay_detail;
    }

    @Override
	public void readIntent(Intent intent) {
		assayId=intent.getStringExtra("aid");
		isRead=intent.getBooleanExtra("bRead", false);
	}

	@OnClick(R.id.btnBack)
    void clickback(){
        finish();
    }

	@Override
	public void onSuccess(Object o, String json) {
		// A missing html key falls back to the "" default passed here, so the page loads empty
		// instead of failing.
		JSONObject data=JSONUtils.getJSONObject(json, "data", null);
		loadHtml(JSONUtils.getString(data, "html", ""));
		if( !isRead )
			markAsRead("assay",assayId);
	}

	@Override
	public void initViews() {
		if(NetUtils.isNetworkAvailable(this)){
			// An empty assayId sends no request and shows neither the report nor the no-data view.
			if(!Utils.isEmpty(assayId)){
			    NetCon.getAssayDetail(this, assayId, this, null);
			}
		}else{
			TextView textView=ButterKnife.findById(noDataView, R.id.tvNoDate);
            textView.setText("暂无化验单详情");
            rel.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void showLoading() {
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no reply arrived. The WebView is removed from
        // linweb before destroy, so the layout no longer holds it.
        if(webView!=null){
            linweb.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
