/*
 * A banner built in code from a ViewPager and a dot indicator, with the indicator centred over the
 * pager's bottom edge. setAdapter gives the adapter to the pager and sizes the indicator from the
 * adapter's page count. Each page change then selects the matching dot and forwards the same index
 * to an optional PageSelected callback. Touch listeners set on the banner are passed to the pager.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.adapter.BasePagerAdapter;
import com.quavemex.leyi.view.RightPointBannerLayout.BannerTimer;

public class BannerLayout extends RelativeLayout {

	ViewPager viewPager;
	RedPointsLinearLayout indicator;
	private LayoutParams indicatorParams;
	PageSelected pageSelected;

	public BannerLayout(Context context) {
		super(context);
		initView();
	}

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	// 初始化主界面的控件
	private void initView() {
		viewPager = new ViewPager(getContext());
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The adapter may repeat its pages, so the page maps onto a point by its page count.
				int index = position % ((BasePagerAdapter) viewPager.getAdapter()).getPageCount();
				// For example, with a page count of 3, position 7 gives 7 % 3 = 1, so the second
				// point is selected. The adapter must report at least one page, because a count of
				// zero makes this modulo throw ArithmeticException.
				indicator.selectPoint(index);
				if (pageSelected != null) {
					pageSelected.onSelected(index);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The pager needs an id so that the indicator's ALIGN_BOTTOM rule below can refer to it.
		viewPager.setId(R.id.banner);
		addView(viewPager);
		indicator = new RedPointsLinearLayout(getContext(), false);
		indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Converts 4dp to pixels. On a screen with density 2.0 this gives a bottom margin of 8
		// pixels.
		indicatorParams.bottomMargin = (int) (4 * getResources().getDisplayMetrics().density);
		indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorParams.addRule(ALIGN_BOTTOM, viewPager.getId());
		indicator.setLayoutParams(indicatorParams);
		addView(indicator);

		postInvalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	private BannerTimer timer = null;

	public void setAdapter(BasePagerAdapter adapter) {

		viewPager.setAdapter(adapter);

		// A null adapter still clears the pager, but the indicator keeps its previous points.
		if (adapter != null && adapter instanceof BasePagerAdapter) {
			indicator.setupPoints(adapter.getPageCount());
			postInvalidate();
		}
	}

	/**
	 * Calls made before an adapter is set are ignored.
	 */
	public void setCurrentItem(int item) {
		if (viewPager != null && viewPager.getAdapter() != null) {
			viewPager.setCurrentItem(item);
		}
	}

	/**
	 * Touches reach the pager rather than this layout, so a listener set here sees the swipe
	 * gestures.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener v) {
		viewPager.setOnTouchListener(v);
	}

	public void setPageSelected(PageSelected pageSelected) {
		this.pageSelected = pageSelected;
	}

	public interface PageSelected {
		void onSelected(int index);
	}
}
