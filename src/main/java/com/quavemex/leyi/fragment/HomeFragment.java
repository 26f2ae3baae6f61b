/*
 * Builds the home screen: a grid of feature shortcuts under a header with an auto-scrolling banner
 * pager, along with a city label, a search icon and a message red dot. initViews inflates the
 * header, then fills gridItems and attaches the adapter. onResume requests unread counts and
 * banners and rereads the city. Both replies arrive through DataCallBack fields: counts are
 * written into fixed grid positions, and banners are cached in LocalStorage and shown from that
 * cache on the next resume. Grid and banner taps dispatch on a title id or a target type string,
 * and protected pages send logged-out users to Signin.
 */
package com.quavemex.leyi.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.BaseFragment;
import com.quavemex.leyi.Home;
import com.quavemex.leyi.activity.AssayList;
import com.quavemex.leyi.activity.BillList;
import com.quavemex.leyi.activity.DeptList;
import com.quavemex.leyi.activity.DoctorDetail;
import com.quavemex.leyi.activity.FollowingDoctorList;
import com.quavemex.leyi.activity.HospSearchActivity;
import com.quavemex.leyi.activity.HospitalList;
import com.quavemex.leyi.activity.MsHomeActivity;
import com.quavemex.leyi.activity.PatientList;
import com.quavemex.leyi.activity.QueueList;
import com.quavemex.leyi.activity.RegisterHistoryList;
import com.quavemex.leyi.activity.SearchResult;
import com.quavemex.leyi.activity.SelectCity;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.activity.SmartGuide;
import com.quavemex.leyi.activity.SystemMessage;
import com.quavemex.leyi.activity.WebActivity;
import com.quavemex.leyi.adapter.HomeGridAdapter;
import com.quavemex.leyi.adapter.HomeTopPagerAdapter;
import com.quavemex.leyi.bean.Bannerbean;
import com.quavemex.leyi.bean.HomeGridBean;
import com.quavemex.leyi.bean.UserInfoResult;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.GsonUtil;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.ViewUtils;
import com.quavemex.leyi.view.GridViewWithHeaderAndFooter;
import com.quavemex.leyi.view.MyViewPager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
	@InjectView(R.id.grid)
	GridViewWithHeaderAndFooter grid;
	private HomeGridAdapter gridAdapter;
	private View headerView;
	/**
	 * Order matters: updateMsgCounts writes by positions 1, 3, 4 and 5, which initGridItems fills
	 * with index8, index3, index5 and index4 in both branches.
	 */
	private List<HomeGridBean> gridItems = new ArrayList<HomeGridBean>();
	BaseActivity activity;
	@InjectView(R.id.tvCityShow)
	TextView tvShowCity;
	@InjectView(R.id.redPointView)
	View redPointView;

	@InjectView(R.id.ivSearch)
	ImageView ivSearch;

	private HomeTopPagerAdapter topPagerAdapter;
	private MyViewPager topPager;
	private CircleIndicator topIndicator;
	private View topPagerContainer;

	private void addGridItem(int titleId, int ic) {
		HomeGridBean temp = new HomeGridBean();
		temp.setImgId(ic);
		temp.setTitleId(titleId);
		gridItems.add(temp);
	}

	/**
	 * Like addGridItem but also sets willOpen. A true value makes a tap only toast the title.
	 */
	private void addGridItemWillOpen(int titleId, int ic, boolean willOpen) {
		HomeGridBean temp = new HomeGridBean();
		temp.setImgId(ic);
		temp.setTitleId(titleId);
		temp.setWillOpen(willOpen);
		gridItems.add(temp);
	}

	/**
	 * When logged out, cls is recorded through BaseApplication.setLoginTarget and Signin is opened
	 * instead of cls.
	 */
	private void startActivityOrLogin(Class cls) {
		if (UserUtils.isLogin(activity)) {
			activity.startActivity(new Intent(getActivity(), cls));
		} else {
			BaseApplication application = (BaseApplication) activity
					.getApplication();
			BaseApplication.setLoginTarget(cls);
			activity.startActivity(new Intent(getActivity(), Signin.class));
		}
	}

	/**
	 * A null or empty array hides the banner area. With one banner the dot indicator is hidden;
	 * with more, it is bound to the pager and marked at page 0. Auto-scroll starts in both cases.
	 * A fresh adapter and click listener are built on each call, and calls come from both the
	 * cached reply and the network reply.
	 */
	private void showBanner(JSONArray array) {
		if (array != null && array.length() > 0) {
			topPagerContainer.setVisibility(View.VISIBLE);

			topPagerAdapter = new HomeTopPagerAdapter(activity, array);
			topPager.setAdapter(topPagerAdapter);
			if (array.length() == 1) {
				topIndicator.setVisibility(View.GONE);
			} else {
				topIndicator.setVisibility(View.VISIBLE);
				topIndicator.setViewPager(topPager);
				topIndicator.onPageSelected(0);
			}
			topPager.startAutoScroll();
			topPagerAdapter
					.setItemClickListener(new HomeTopPagerAdapter.ItemClick() {

						@Override
						public void onItemClick(Bannerbean bean) {
							if (bean == null) {
								return;
							}

							String targetType = bean.getTargetType();
							String targetValue = bean.getTargetValue();
							// def banners only display. Any type not matched below, and
							// healthcare, also do nothing on tap.
							if (targetType.equals("def")) {
								return;
							}
							if (targetType.equals("url")) {
								WebActivity.start(activity, bean.getTitle(),
										targetValue);
							} else if (targetType.equals("hospital")) {
								// hospital, dept and Constants.DEPT_LIST all store targetValue as
								// the current hospital id through Constants.saveHid and then open
								// DeptList.
								Constants.saveHid(activity, targetValue);
								DeptList.start(activity, false);
							} else if (targetType.equals("hospitalList")) {
								HospitalList
										.start(activity,
												!Utils.isEmpty(bean.getCity()) ? bean
														.getCity() : "");
							} else if (targetType.equals("doctor")) {
								DoctorDetail.start(activity, targetValue, false, "");
							} else if (targetType.equals("appointment")) {
								// appointment differs from doctor only in requiring
								// UserUtils.checkLogin to pass first.
								if (UserUtils.checkLogin(activity)) {
									DoctorDetail.start(activity, targetValue, false, "");
								}
							} else if (targetType.equals("message")) {
								SystemMessage.start(activity, "system",
										"0", R.string.msg_system);
							} else if (targetType.equals("department")) {
								MsHomeActivity.start(activity, targetValue,
										bean.getTitle());
							} else if (targetType.equals("search")) {
								// city is set in onResume only for multiHospital builds, so it can
								// still be null here.
								SearchResult.start(activity, city);
							} else if (targetType.equals("dept")) {
								Constants.saveHid(activity, targetValue);
								DeptList.start(activity, false);
							} else if (targetType.equals("guide")) {
								openSmartGuide();
							} else if (targetType.equals("queue")) {
								QueueList.start(activity);
							} else if (targetType.equals("pay")) {
								BillList.start(activity);
							} else if (targetType.equals("assay")) {
								AssayList.start(activity);
							} else if (targetType.equals("patient")) {
								PatientList.start(activity);
							} else if (targetType.equals("follow")) {
								FollowingDoctorList.start(activity);
							} else if (targetType.equals("category")) {
								activity.startActivity(new Intent(activity,
										HospSearchActivity.class));
							} else if (targetType.equals("homepage")) {
								MsHomeActivity.start(activity, targetValue,
										bean.getTitle());
							} else if (targetType.equals("healthcare")) {

							} else if (targetType.equals(Constants.DEPT_LIST)) {
								Constants.saveHid(activity, targetValue);
								DeptList.start(activity, false);
							} else if (targetType.equals("self")) {

								Home.openPage(activity, UserCenterFragment.class);
							} else if (targetType.equals("selfDetail")) {

								// targetValue is URL-decoded as UTF-8 and parsed as JSON before
								// user info is requested. A decode or parse failure is printed and
								// skips the request.
								String query;
								try {
									query = URLDecoder.decode(targetValue, "utf-8");
									JSONObject json = new JSONObject(query);
									UserInfoResult uResult = GsonUtil.fromJson(json.toString(), UserInfoResult.class);
									int flag = JSONUtils.getInt(json, "flag", 0);
									NetCon.requestUserInfo(activity, null);
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							}

						}
					});
		} else {
			topPagerContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Missing keys count as 0. Only the system count drives the red dot, and the other four go to
	 * grid cells. Example: {"queue":2} hides the dot, sets position 3 (index3) to 2 and sets
	 * positions 1, 4 and 5 to 0.
	 */
	private void updateMsgCounts(JSONObject json) {
		int sysMsgCount = JSONUtils.getInt(json, "system",
				0);
		int queueMsgCount = JSONUtils.getInt(json, "queue",
				0);
		int assayMsgCount = JSONUtils.getInt(json, "assay",
				0);
		int billMsgCount = JSONUtils.getInt(json, "account",
				0);
		int registeredMsgCount = JSONUtils.getInt(json, "registered",
				0);
		if (sysMsgCount > 0) {
			redPointView.setVisibility(View.VISIBLE);
		} else {
			redPointView.setVisibility(View.GONE);
		}
		// If gridItems holds fewer than six entries or the adapter is unset, the exception is
		// printed, and cells already updated keep their new counts.
		try {
			// 就诊
			gridItems.get(1).setNewMsgNum(registeredMsgCount);
			gridItems.get(3).setNewMsgNum(queueMsgCount);
			gridItems.get(4).setNewMsgNum(billMsgCount);
			gridItems.get(5).setNewMsgNum(assayMsgCount);
			gridAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A reply that is not valid JSON is printed and ignored. Failure and loading do nothing, so
	 * the badges keep their previous values.
	 */
	private DataCallBack msgCallBack = new DataCallBack() {

		@Override
		public void showLoading() {

		}

		@Override
		public void onSuccess(Object handler, String result) {
			try {
				JSONObject json = new JSONObject(result);
				updateMsgCounts(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure() {
		}
	};

	/**
	 * The parsed reply is cached under key_home_banner, which loadBanner shows on the next resume.
	 * Any exception, including invalid JSON, is swallowed before the cache write is reached.
	 */
	private DataCallBack bannerCallBack = new DataCallBack() {

		@Override
		public void showLoading() {

		}

		@Override
		public void onSuccess(Object handler, String result) {
			try {
				JSONObject json = new JSONObject(result);
				JSONArray ary = JSONUtils.getJSONArray(json, "data",
						null);
				// A reply whose JSON text is under 200 characters is treated as having no banners
				// and hides the area; a longer one goes to showBanner.
				if (json!=null&&json.toString().length() < 200) {
					topPagerContainer.setVisibility(View.GONE);
				} else {
					showBanner(ary);
				}
				LocalStorage.getInstance(getActivity()).putString(
						"key_home_banner", json.toString());
			} catch (Exception e) {}
		}

		@Override
		public void onFailure() {

		}
	};

	/**
	 * A logged-in user goes straight to the system message list; otherwise startActivityOrLogin
	 * opens Signin with SystemMessage as the target.
	 */
	@OnClick(R.id.layoutMessage)
	void clickMsg() {
		if (UserUtils.isLogin(context)) {
			SystemMessage.start(getActivity(), "system", "0",
					R.string.msg_system);
		} else {
			startActivityOrLogin(SystemMessage.class);
		}
	}

	@OnClick(R.id.ivSearch)
	void clickSearch() {
		SearchResult.start(getActivity(), city);
	}

	private String city;

	@OnClick(R.id.tvCityShow)
	void clickChooseCity() {
		context.startActivity(new Intent(context, SelectCity.class));
	}

	void openSmartGuide() {
		activity.startActivity(new Intent(activity, SmartGuide.class));
	}

	/**
	 * Single-hospital builds go straight to the department list. Multi-hospital builds open
	 * SelectCity when no city is stored, and otherwise list that city's hospitals.
	 */
	void clickCityOrHospital() {
		if (!activity.multiHospital) {
			DeptList.start(activity, false);
		} else if (Utils.isEmpty(city)) {
			SelectCity.start(activity, 3);
		} else {
			HospitalList.start(activity, city);
		}
	}

	/**
	 * Both heights scale with screen width: 17/32 for the cloud image and 34/64 (the same ratio)
	 * for the top container. Example: a width of 1080 px gives 1080*17/32 = 573.75, which the int
	 * cast truncates to 573 px for both.
	 */
	private void initHeader() {
		headerView = LayoutInflater.from(context).inflate(
				R.layout.guangzhouhuaqiao_home_grid_header, null, false);
		/* 顶上的滚动banner */
		topPagerContainer = ButterKnife
				.findById(headerView, R.id.relHomeTopPager);
		topPager = ButterKnife.findById(headerView, R.id.pagerHomeTop);
		topIndicator = ButterKnife
				.findById(headerView, R.id.indicatorHomeTopPager);

		View ivCloud = ButterKnife.findById(headerView, R.id.ivCloud);
		int ivCloudHeight = (int) (ScreenUtils.getScreenWidth(getActivity()) * 17.0f / 32);
		ViewUtils.setHeight(ivCloud, ivCloudHeight);

		View relHomeTopContainer = ButterKnife.findById(headerView,
				R.id.relHomeTopContainer);
		relHomeTopContainer
				.setBackgroundResource(R.drawable.home_top_banner_bg);
		L.log("=========relHomeTopContainer================");
		int topHeight = (int) (ScreenUtils
				.getScreenWidth(getActivity()) * 34.0f / 64);
		ViewUtils.setHeight(relHomeTopContainer, topHeight);
	}

	/**
	 * Needs initHeader first, because headerView is attached here. gridItems is cleared first, so
	 * a repeated call does not append a second set.
	 */
	private void initGrid() {
		gridItems.clear();
		initGridItems();
		gridAdapter = new HomeGridAdapter(context, gridItems);
		headerView.setBackgroundColor(getResources().getColor(
				R.color.app_main_color));
		grid.addHeaderView(headerView);
		grid.setAdapter(gridAdapter);

		gridAdapter
				.setItemClickListener(new HomeGridAdapter.ItemClick() {

					@Override
					public void onItemClick(int pos) {
						HomeGridBean item = gridItems.get(pos);
						int title = item.getTitleId();
						// Cells flagged willOpen only toast their title. index3, index5, index4
						// and index6 open directly when logged in and go through sign-in
						// otherwise. index1, index8, index2 and index9 open without a login check.
						if (item.isWillOpen()) {
							ViewUtils.showToast(activity, title);
							return;
						}
						switch (title) {
						
						case R.string.index1:
							clickCityOrHospital();
							break;
						case R.string.index8:
							RegisterHistoryList.start(activity);
							break;
						case R.string.index2:// 智能导诊
							openSmartGuide();
							break;
						case R.string.index9:
							FollowingDoctorList.start(activity);
							break;
						case R.string.index3:
							if (UserUtils.isLogin(getActivity())) {
								QueueList.start(activity);
							} else {
								startActivityOrLogin(QueueList.class);
							}
							break;
						case R.string.index5:
							if (UserUtils.isLogin(getActivity())) {
								BillList.start(activity);
							} else {
								startActivityOrLogin(BillList.class);
							}
							break;
						case R.string.index4:
							if (UserUtils.isLogin(getActivity())) {
								AssayList.start(activity);
							} else {
								startActivityOrLogin(AssayList.class);
							}
							break;
						case R.string.index6:
							if (UserUtils.isLogin(getActivity())) {
								PatientList.start(activity);
							} else {
								startActivityOrLogin(PatientList.class);
							}
							break;
						}
					}
				});
	}

	private void initGridItems() {
		// The com.quavemex.kszyy package marks index3, index5 and index4 as willOpen with the
		// will_open icons. Every other package gets normal cells, with the same titles in the same
		// order.
		if(Utils.getPackageName(context).equals("com.quavemex.kszyy")){
			addGridItem(R.string.index1, R.drawable.icon_make_appo_index);
			addGridItem(R.string.index8, R.drawable.icon_reg_from);
			addGridItem(R.string.index2, R.drawable.icon_intell_guide);
			addGridItemWillOpen(R.string.index3, R.drawable.icon_queue_will_open, true);
			addGridItemWillOpen(R.string.index5, R.drawable.icon_pay_will_open, true);
			addGridItemWillOpen(R.string.index4, R.drawable.icon_assay_will_open, true);
			addGridItem(R.string.index6, R.drawable.icon_patient_new);
			addGridItem(R.string.index9, R.drawable.icon_follow_doc);
		}else{
			//一般版本
			addGridItem(R.string.index1, R.drawable.icon_make_appo_index);
			addGridItem(R.string.index8, R.drawable.icon_reg_from);
			addGridItem(R.string.index2, R.drawable.icon_intell_guide);
			addGridItem(R.string.index3, R.drawable.icon_queue_index);
			addGridItem(R.string.index5, R.drawable.icon_pay_index);
			addGridItem(R.string.index4, R.drawable.icon_assay_index);
			addGridItem(R.string.index6, R.drawable.icon_patient_new);
			addGridItem(R.string.index9, R.drawable.icon_follow_doc);
		}
		
		// multiHospital also decides whether the city label is shown and which search icon is
		// used.
		if (((BaseActivity) getActivity()).multiHospital) {
			tvShowCity.setVisibility(View.VISIBLE);
			ivSearch.setImageResource(R.drawable.icon_first_page_search);
		} else {
			ivSearch.setImageResource(R.drawable.icon_first_page_search_danyuan);
			tvShowCity.setVisibility(View.GONE);
		}

	}

	/**
	 * Logged-out users send no request, so the badges and red dot keep their current state.
	 */
	private void loadMsgCount() {
		if (UserUtils.isLogin(activity)) {
			NetCon.getMessageCount(activity, msgCallBack);
		}
	}

	/**
	 * Cached banners are shown at once, without the 200-character check. Fresh banners for the
	 * stored myCity are then requested, and their reply rebuilds the pager again through
	 * bannerCallBack.
	 */
	private void loadBanner() {
		String data = LocalStorage.getInstance(getActivity()).getString(
				"key_home_banner");
		if (!Utils.isEmpty(data)) {
			JSONArray ary = JSONUtils.getJSONArray(data, "data",
					null);
			showBanner(ary);
		}
		NetCon.requestBanners(activity,
				LocalStorage.getInstance(activity).getString("myCity"), bannerCallBack);
	}

	/**
	 * activity must be set here, because the click handlers and loaders use it. initHeader must
	 * come before initGrid, which adds headerView to the grid.
	 */
	@Override
	public void initViews() {
		activity = (BaseActivity) getActivity();

		initHeader();
		initGrid();
	}

	/**
	 * Runs on every return to the screen. city is reread only for multiHospital builds, and an
	 * empty city leaves the label's text unchanged.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadMsgCount();
		loadBanner();

		if (activity.multiHospital) {
			this.city = LocalStorage.getInstance(getActivity()).getString(
					"myCity");
		}
		if (!Utils.isEmpty(city)) {
			tvShowCity.setText(city);
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.guangzhouhuaqiao_home_grid_view;
	}
}
