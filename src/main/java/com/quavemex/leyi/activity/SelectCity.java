/*
 * Lets the user pick a city from a province-grouped list loaded by NetCon.getCityList, from a text
 * search through NetCon.searchCity, or from the position reported by a Baidu LocationClient. The
 * list and search paths share the cities list behind cityAdapter, refilling it in place before
 * notifyDataSetChanged. Each pick stores the city under "myCity" in LocalStorage, returns it with
 * result code 3002 and finishes, and with type 3 it also opens HospitalList. With no network at
 * initViews, no cities load, no listeners are bound, and only the empty view and a settings prompt
 * appear.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.LeyiCityChooseCityAdapter;
import com.quavemex.leyi.adapter.ProviceSwitchAdapter;
import com.quavemex.leyi.bean.citybean.All;
import com.quavemex.leyi.bean.citybean.CityBean;
import com.quavemex.leyi.bean.citybean.Hot;
import com.quavemex.leyi.bean.citybean.Item;
import com.quavemex.leyi.bean.searchcity.SearchCityBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.NetUtils;
import com.quavemex.leyi.view.ClearEditText;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectCity extends BaseActivity {

	@InjectView(R.id.lvProvince)
	ListView lvProvince;
	@InjectView(R.id.lvCity)
	ListView lvCity;

	@InjectView(R.id.mLocationTips) TextView mLocationTips;
	@InjectView(R.id.mLocationCity) TextView mLocationCity;
	@InjectView(R.id.nodata) TextView nodata;
	@InjectView(R.id.cityContent) LinearLayout cityContent;
	@InjectView(R.id.etSearchCity) ClearEditText editText;
	@InjectView(R.id.mLocationLinear) LinearLayout mLocationLinear;

	/**
	 * cityMap maps each province name to its cities, plus the "热门" key that holds the hot cities;
	 * provinces keeps the same keys in display order.
	 */
	Map<String, List<Item>> cityMap;
	List<String> provinces;

	/**
	 * cities is the instance given to cityAdapter, so every refill clears and adds to it rather
	 * than replacing it.
	 */
	List<Item> cities;
	int type;
	LeyiCityChooseCityAdapter cityAdapter;
	ProviceSwitchAdapter provinceAdapter;

	public LocationClient locationClient;
	public MyLocationListener locationListener;
	public GeofenceClient geofenceClient;
	private LocationClientOption locationOption;
	private LocationMode locationMode = LocationMode.Hight_Accuracy;
	private String coorType = "bd09ll";
	/**
	 * Set by MyLocationListener with any trailing "市" removed, and read by the location row's
	 * click handler.
	 */
	String locatedCity;

	/**
	 * The type is stored as the "type" extra. readIntent reads it with a default of 0,
	 * and 3 also opens HospitalList on a pick.
	 */
	public static void start(Activity context, int type) {
		Intent intent = new Intent(context, SelectCity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}


	private void bindListeners() {
		lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes provinces, which after loading has "热门" at 0; a name with no
				// cityMap entry leaves both lists unchanged.
				String province = provinces.get(position);
				List<Item> list = cityMap.get(province);
				if(list != null) {
					cities.clear();
					cities.addAll(list);
					provinceAdapter.setSelected(province);
					cityAdapter.notifyDataSetChanged();
					provinceAdapter.notifyDataSetChanged();
				}
			}
		});
		lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes cities, so this one handler serves both province lists and
				// search results.
				String city = cities.get(position).getCity();
				LocalStorage.getInstance(getApplicationContext()).putString("myCity", city);
				if (type == 3) {
					HospitalList.start(SelectCity.this, city);
				}
				Intent it = new Intent();
				it.putExtra("city", city);
				setResult(3002, it);
				finish();
			}
		});
	}

    Collator collator;
	/**
	 * Each call builds new maps, lists and adapters, so reloading after a search starts empty
	 * instead of appending to the old hot and province lists.
	 */
	final void loadCities() {
		cityMap = new HashMap<String, List<Item>>();
		provinces = new ArrayList<String>();
		cityMap.put("热门", new ArrayList<Item>());
		cities = new ArrayList<Item>();

        collator = Collator.getInstance(Locale.CHINA);
		cityAdapter = new LeyiCityChooseCityAdapter(this, cities);
		lvCity.setAdapter(cityAdapter);
		provinceAdapter = new ProviceSwitchAdapter(this, provinces);
		lvProvince.setAdapter(provinceAdapter);
		NetCon.getCityList(this, new DataCallBack<CityBean>() {
			@Override public void showLoading() {
                SelectCity.this.showLoading("加载中...");
			}

			@Override public void onSuccess(CityBean data, String json) {
				SelectCity.this.dismissLoading();
				nodata.setVisibility(View.GONE);
				cityContent.setVisibility(View.VISIBLE);
				cities.clear();
				List<All> datumlist = data.getDatum().getAlls();
				List<Hot> hots = data.getDatum().getHots();

				// Each hot entry becomes a new Item with only its city set.
				if (hots != null && hots.size() > 0) {
					for (int i=0;i<hots.size();i++) {
						Item hotCity = new Item();
						hotCity.setCity(hots.get(i).getCity());
						cityMap.get("热门").add(hotCity);
					}
				}

				if (datumlist != null && datumlist.size() > 0) {
					for (All d : datumlist) {
						final List<Item> items = d.getItems();
						if (items != null && items.size() > 0) {
							for (int i=0;i<items.size();i++){
								Item item = items.get(i);
								// A province's first item creates its list and appends the name to
								// provinces, so each name is listed once however many cities it
								// has.
								if (cityMap.containsKey(item.getProvince())) {
									cityMap.get(item.getProvince()).add(item);
								} else {
									List<Item> provinceCities = new ArrayList<Item>();
									provinceCities.add(item);
									cityMap.put(item.getProvince(), provinceCities);
									provinces.add(item.getProvince());
								}
							}
						}
						// Sorting runs with the Chinese collator after each group and before "热门"
						// is inserted at index 0, so the hot entry stays first.
						if (provinces != null && provinces.size() > 0)
								Collections.sort(provinces, collator);
					}
				}
				provinces.add(0, "热门");
				provinceAdapter.setSelected("热门");

				// The hot cities are shown by default, matching the selection just set on
				// provinceAdapter.
				cities.clear();
				cities.addAll(cityMap.get("热门"));

				cityAdapter.notifyDataSetChanged();
				provinceAdapter.notifyDataSetChanged();
			}

			@Override public void onFailure() {
				SelectCity.this.dismissLoading();
				showEmpty();
			}
		}, CityBean.class);
	}

	private void bindSearchWatcher() {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// A trailing "市" is dropped before searching, so "X市" is sent as "X".
				String search = editText.getText().toString();
				if (!TextUtils.isEmpty(search)) {
					lvProvince.setVisibility(View.GONE);
					if (search.endsWith("市"))
						search = search.substring(0, search.length() - 1);
					NetCon.searchCity(SelectCity.this, search, searchCallback, SearchCityBean.class);
				} else {
					// Clearing the text rebuilds everything with a fresh network load.
					lvProvince.setVisibility(View.VISIBLE);
					loadCities();
				}
			}
		});
	}

	@OnClick(R.id.btnBack) void clickBack() {
		finish();
	}

	final void showEmpty() {
		nodata.setVisibility(View.VISIBLE);
		cityContent.setVisibility(View.GONE);
	}

	DataCallBack<SearchCityBean> searchCallback = new DataCallBack<SearchCityBean>() {
		@Override public void showLoading() {

		}

		@Override public void onSuccess(SearchCityBean data, String json) {
			SelectCity.this.dismissLoading();
			// Any code other than 1, or a null response, leaves the city list as it was once the
			// loading dialog is dismissed.
			if (data != null && data.getCode() == 1) {
				L.log("搜索数据 === " + json);
				final List<String> results = data.getData();
				if (results != null && results.size() > 0) {
					cities.clear();
					List<Item> list = new ArrayList<Item>();
					for (int i = 0; i < results.size(); i++) {
						Item item = new Item();
						item.setCity(results.get(i));
						list.add(item);
					}
					if (list.size() == 0)
						showEmpty();
					else {
						nodata.setVisibility(View.GONE);
						cityContent.setVisibility(View.VISIBLE);
						cities.addAll(list);
						cityAdapter.notifyDataSetChanged();
					}
				} else {
					showEmpty();
				}
			}
		}

		@Override public void onFailure() {
			showEmpty();
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_city_choose;
	}

	@Override
	public void readIntent(Intent parms) {
		// Missing extra gives 0, which opens nothing extra on a pick.
		type = parms.getIntExtra("type", 0);
	}

	@Override
	public void initViews() {
		// The location client is created even offline, though it is started only when the network
		// is available.
		initLocation();
		if (NetUtils.isNetworkAvailable(this)) {
			startLocation();
			loadCities();
			bindListeners();
			bindSearchWatcher();
		} else {
		    showAlert("提示", "当前网络不可用", "去设置", "取消", new OnAlertSureClickListener() {
				@Override
				public void onSureClick() {
					startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
				}
			});
			showEmpty();
		}
	}

	private void initLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationListener = new MyLocationListener(this);
		locationClient.registerLocationListener(locationListener);
		geofenceClient = new GeofenceClient(getApplicationContext());
		locationOption = new LocationClientOption();
		locationOption.setLocationMode(locationMode);
		locationOption.setCoorType(coorType);

		// The listener stops the client after its first callback, so only the first fix from this
		// repeating scan is used.
		locationOption.setScanSpan(1000);
		//需要地址信息
		locationOption.setIsNeedAddress(true);
		locationClient.setLocOption(locationOption);
	}

	private void startLocation() {
		L.log("app get location");
		locationClient.start();
	}

	/**
	 * Holds the activity explicitly and writes its fields and views directly from each callback.
	 */
	public static class MyLocationListener implements BDLocationListener {

		final SelectCity activity;
		public MyLocationListener(SelectCity selectCity) {
			activity = selectCity;
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Coordinates are written to Constants on every callback, even when no city name comes
			// back.
			Constants.latitude = location.getLatitude();
			Constants.longitude = location.getLongitude();
			activity.locatedCity = location.getCity();
			// The location row gets a click handler only when a non-empty city name arrives;
			// otherwise this callback leaves the row unchanged.
			if (!TextUtils.isEmpty(activity.locatedCity)) {
				if (activity.locatedCity.endsWith("市")) {
					activity.locatedCity = activity.locatedCity.substring(0, activity.locatedCity.length() - 1);
				}
				activity.mLocationTips.setText("当前位置");
				activity.mLocationCity.setText(activity.locatedCity);
				activity.mLocationLinear.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LocalStorage.getInstance(activity.getApplicationContext()).putString("myCity", activity.locatedCity);
						if (activity.type == 3) {
							HospitalList.start(activity, activity.locatedCity);
						}
						Intent it = new Intent();
						it.putExtra("city", activity.locatedCity);
						activity.setResult(3002, it);
						activity.finish();
					}
				});
				L.log("获取到城市 == " + activity.locatedCity);
			}
			// The null check covers a callback arriving when locationClient is unset; stopping
			// ends further fixes.
			if (activity.locationClient != null) activity.locationClient.stop();
		}
	}
}
