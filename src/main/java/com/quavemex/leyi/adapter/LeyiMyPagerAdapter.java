/*
 * Pager adapter whose pages are the given views themselves, so getPageCount and getCount both
 * equal the list size.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One pager page per given view, in list order.
 */
public class LeyiMyPagerAdapter extends BasePagerAdapter {

	private List<View> views;

	public LeyiMyPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getPageCount() {
		return views.size();
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// The view itself is the page key, matched by identity in isViewFromObject; it must have
		// no other parent when it is added.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
