/*
 * Shows a body figure scaled to fit the screen and turns a touch point into a body-region id.
 * initViews fills the region table in source-image pixels, sizes the image view and stores the
 * scale factor. It then passes this activity to a SmartGuideTouchListener. findRegionAt divides
 * each region point by that scale to convert it to view pixels, and returns the id of the first
 * region found within 50.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.tools.DensityUtils;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导诊首页
 */
public class SmartGuide extends BaseActivity {

	@InjectView(R.id.ivPerson)
	ImageView mIvPerson;

	private List<Region> regions = new ArrayList<Region>();

	/**
	 * 将图片原始大小 与 图片缩放之后的大小 之间的比率
	 */
	private float scale;

	/**
	 * Regions are tested in the order they were added, so where two regions overlap, the earlier
	 * one wins. With scale 2, region "1" at (478, 170) becomes (239, 85) in view pixels. No match
	 * returns the empty string, not null.
	 */
	String findRegionAt(int x, int y) {
		L.log("click x+y === " + x + ":" + y);
		for (Region region : regions) {
			double distance = Utils.distance(x, y, (int) (region.x / scale),
					(int) (region.y / scale));
			L.log("click id=" + region.id + "  距离 === " + distance);
			if (distance < 50) {
				L.log("click  部位 === " + region.id);
				return region.id;
			}
		}
		return "";
	}

	private void addRegion(String id, int x, int y) {
		Region region = new Region();
		region.id = id;
		region.x = x;
		region.y = y;

		regions.add(region);
	}

	private void initRegions() {
		// Clearing first means a second initViews call does not add each region twice.
		regions.clear();
		addRegion("1", 478, 170);
		addRegion("2", 480, 300);
		addRegion("3", 326, 384);
		addRegion("4", 326, 464);
		addRegion("5", 156, 608);
		addRegion("6", 536, 866);

		addRegion("7", 326, 542);
		addRegion("8", 326, 622);
		addRegion("9", 532, 384);
		addRegion("10", 172, 220);
		addRegion("11", 142, 432);
		addRegion("12", 528, 730);
		addRegion("13", 116, 784);

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_daozhen;
	}

	@Override
	public void readIntent(Intent intent) {

	}

	@Override
	public void initViews() {

		initRegions();
		mIvPerson.getMeasuredWidth();
		mIvPerson.getMeasuredHeight();

		ViewGroup.LayoutParams params = mIvPerson.getLayoutParams();

		// The figure takes the full screen height minus 45dp.
		params.height = ScreenUtils.getScreenHeight(this)
				- DensityUtils.dpToPx(this, 45);

		// Keeps the source image's 640:1136 aspect ratio. For example, a height of 1000 gives
		// (int)(640000 / 1136) = 563.
		params.width = (int) (640f * params.height / 1136f);

		// Source pixels per view pixel. Continuing the example, 640 / 563 ≈ 1.137, so a region at
		// x = 478 maps to view x = 420.
		this.scale = 640f / params.width;

		mIvPerson.setOnTouchListener(new SmartGuideTouchListener(this));

	}

	@OnClick(R.id.btnBack)
	void onBackClick() {
		this.finish();
	}

	/**
	 * A body region: its id and its point in the source image.
	 */
	static class Region {
		/**
		 * Region coordinates are in the 640-pixel-wide source image, not in view pixels.
		 */
		String id;
		int x;
		int y;
	}

}
