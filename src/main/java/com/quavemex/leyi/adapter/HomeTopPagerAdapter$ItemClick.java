package com.quavemex.leyi.adapter;

import com.quavemex.leyi.bean.Bannerbean;

/**
 * Told which banner was tapped.
 */
public interface HomeTopPagerAdapter$ItemClick {
	void onItemClick(Bannerbean bean);
}
