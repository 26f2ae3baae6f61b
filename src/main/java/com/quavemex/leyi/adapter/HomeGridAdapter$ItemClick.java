package com.quavemex.leyi.adapter;

/**
 * Told which grid entry was tapped, by its position in the adapter.
 */
public interface HomeGridAdapter$ItemClick {
	void onItemClick(int position);
}
