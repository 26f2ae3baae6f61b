package com.quavemex.leyi.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that can turn its pages by itself, one page every few seconds, back to the first
 * after the last.
 */
public class MyViewPager extends ViewPager {

	private static final long AUTO_SCROLL_INTERVAL = 5000;

	private final Runnable nextPage = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
			}
			postDelayed(this, AUTO_SCROLL_INTERVAL);
		}
	};

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Calling it again restarts the wait, so there is never more than one pending turn.
	 */
	public void startAutoScroll() {
		removeCallbacks(nextPage);
		postDelayed(nextPage, AUTO_SCROLL_INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(nextPage);
		super.onDetachedFromWindow();
	}
}
