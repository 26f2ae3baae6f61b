package com.quavemex.leyi.adapter;

import android.widget.ImageView;

/**
 * The image of one banner page. HomeTopPagerAdapter sets it, since the page's root is the image.
 */
class HomeTopPagerAdapter$ViewHolder {
	ImageView image;
	final HomeTopPagerAdapter adapter;

	HomeTopPagerAdapter$ViewHolder(HomeTopPagerAdapter adapter) {
		this.adapter = adapter;
	}
}
