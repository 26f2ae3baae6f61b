package com.quavemex.leyi.adapter;

/**
 * Told which payment type row was tapped, by its position in the adapter.
 */
public interface PaytypeListAdapter$OnItemClick {
	void onItemClick(int position);
}
