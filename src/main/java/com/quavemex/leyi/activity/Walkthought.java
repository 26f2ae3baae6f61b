/*
 * Shows a four-page introduction in a pager with a dot indicator. initViews first stores the
 * splash flag as "true", so Splash sends the user to Home next time. It then builds the pages
 * through SplashItemView, gives them to the pager and links the indicator. Only the last page is
 * created with jumpToNext set.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.LeyiMyPagerAdapter;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.view.MyViewPager;
import com.quavemex.leyi.view.SplashItemView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class Walkthought extends BaseActivity {

	@InjectView(R.id.pager)
	MyViewPager mPager;

	@InjectView(R.id.indicator_default)
	CircleIndicator mIndicatorDefault;

	private LeyiMyPagerAdapter pagerAdapter;
	/**
	 * Filled by addPage in display order and handed to the adapter once.
	 */
	private List<View> pageViews = new ArrayList<View>();

	public static boolean running;

	private void addPage(int drawableRes, int layoutRes, boolean jumpToNext) {
		SplashItemView itemView = new SplashItemView(this, drawableRes,
				layoutRes, jumpToNext);

		pageViews.add(itemView.getView());

	}

	@Override
	public int getLayoutId() {
		return R.layout.leyi_splash;
	}

	@Override
	public void readIntent(Intent intent) {

	}

	@Override
	public void initViews() {
		// The flag is written before the pages are built, so leaving the walkthrough early still
		// counts as having seen it.
		LocalStorage.getInstance(this).putString(
				"key_splash_page", "true");

		addPage(R.drawable.splash_1, R.color.leyi_splash_1, false);
		addPage(R.drawable.splash_2, R.color.leyi_splash_2, false);
		addPage(R.drawable.splash_3, R.color.leyi_splash_3, false);
		// Only this last page passes true for jumpToNext.
		addPage(R.drawable.splash_4, R.color.leyi_splash_4, true);
		pagerAdapter = new LeyiMyPagerAdapter(pageViews);
		mPager.setAdapter(pagerAdapter);

		// Called after setAdapter, because the indicator reads its page count from the pager's
		// adapter.
		mIndicatorDefault.setViewPager(mPager);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared when the activity is destroyed.
		running = false;
	}

}
