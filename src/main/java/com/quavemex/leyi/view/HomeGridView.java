package com.quavemex.leyi.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.activity.SearchResult;
import com.quavemex.leyi.activity.SelectCity;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.activity.SystemMessage;
import com.quavemex.leyi.adapter.HomeTopPagerAdapter;
import com.quavemex.leyi.bean.Bannerbean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;

/**
 * Home screen header with a city label, search, a message entry and a banner pager.
 */
public class HomeGridView extends BaseView {
	@InjectView(R.id.grid)
	GridViewWithHeaderAndFooter grid;
	@InjectView(R.id.tvCityShow)
	TextView tvShowCity;
	@InjectView(R.id.redPointView)
	View redPointView;
	@InjectView(R.id.ivSearch)
	ImageView ivSearch;
	private MyViewPager bannerPager;
	private View bannerView;
	private HomeTopPagerAdapter bannerAdapter;
	private String city;
	private DataCallBack userInfoCallback;
	private CircleIndicator indicator;
	
	private DataCallBack bannerCallback;

	/**
	 * The banner area is shown only when the array has entries. With one banner the indicator is
	 * hidden. With more, it is bound to the pager and set to the first page. The first call adds the
	 * banner header to the grid's headers.
	 */
	private void showBanners(JSONArray result) {
		if (bannerView == null) {
			View header = LayoutInflater.from(activity).inflate(R.layout.guangzhouhuaqiao_home_grid_header, null, false);
			bannerView = ButterKnife.findById(header, R.id.relHomeTopPager);
			bannerPager = ButterKnife.findById(header, R.id.pagerHomeTop);
			indicator = ButterKnife.findById(header, R.id.indicatorHomeTopPager);
			grid.addHeaderView(header);
		}
		if (result != null && result.length() > 0) {
			bannerView.setVisibility(View.VISIBLE);
			bannerAdapter = new HomeTopPagerAdapter(activity, result);
			bannerPager.setAdapter(bannerAdapter);
			if(result.length() == 1){
				indicator.setVisibility(View.GONE);
			}else{
				indicator.setVisibility(View.VISIBLE);
				indicator.setViewPager(bannerPager);
				indicator.onPageSelected(0);
			}
		
			bannerPager.startAutoScroll();
			bannerAdapter.setItemClickListener(new HomeTopPagerAdapter.ItemClick() {
				@Override
				public void onItemClick(Bannerbean bean) {
				}
			});
		} else {
			bannerView.setVisibility(View.GONE);
		}
	}

	protected HomeGridView() {
		super(null, 0);
	}


	/**
	 * 初始化个人信息
	 */
	private void requestUserInfo() {
		if (UserUtils.isLogin(activity)) {
			NetCon.requestUserInfo(activity, userInfoCallback);
		}
	}

	/**
	 * Shows cached banners from "key_home_banner" first, then requests fresh ones for the city
	 * stored under "myCity".
	 */
	private void loadBanners() {
		String cachBanner = LocalStorage.getInstance(activity).getString("key_home_banner");
		if(!Utils.isEmpty(cachBanner)){
			showBanners(JSONUtils.getJSONArray(cachBanner, "data",
					null));
		}
		NetCon.requestBanners(activity, LocalStorage.getInstance(activity).getString("myCity"), bannerCallback);
	}

	@OnClick(R.id.tvCityShow)
	void clickChooseCity() {
		Intent intent = new Intent(activity, SelectCity.class);
		activity.startActivity(intent);
	}
	
	/**
	 * Logged-in users go straight to system messages. Other users are sent to sign-in, with
	 * SystemMessage set as the application's target activity.
	 */
	@OnClick(R.id.layoutMessage)
	void clickmsg(){
		if (UserUtils.isLogin(activity)) {
			SystemMessage.start(activity, "system", "0",R.string.msg_system);
		} else {
			BaseApplication.setLoginTarget(SystemMessage.class);
			Intent intent = new Intent(activity, Signin.class);
			activity.startActivity(intent);
		}
	}
	
	
	/**
	 * Runs on every show. User info is requested only when logged in, and banners are always
	 * reloaded. city is reread only after a city change, so it stays null until the activity first
	 * reports one.
	 */
	@Override
	public void onVisible() {
		if (!firstVisit) {

		}
		requestUserInfo();
		loadBanners();
		if (activity.cityChanged) {
			city = LocalStorage.getInstance(activity).getString("myCity");
		}

		super.onVisible();
	}
	
	
	/**
	 * Searches in the city last read in onVisible.
	 */
	@OnClick(R.id.ivSearch)
	void clickSearch(){
		SearchResult.start(activity,city);
	}


}
