package com.quavemex.leyi.adapter;

import android.support.v4.view.PagerAdapter;

/**
 * A pager adapter that tells a banner how many pages its dots stand for. That can be fewer than
 * getCount, for a pager that repeats its pages endlessly.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

	public abstract int getPageCount();
}
