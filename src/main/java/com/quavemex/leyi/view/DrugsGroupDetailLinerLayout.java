package com.quavemex.leyi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quavemex.leyi.bean.accountgetall.Item;

import java.util.List;

/**
 * The drug table of one bill detail: a column of DrugsdetailLinerLayout rows, one per item.
 */
public class DrugsGroupDetailLinerLayout extends LinearLayout {

	private List<Item> items;

	public DrugsGroupDetailLinerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Only stores the items. Nothing is drawn until showItems is called.
	 */
	public void setData(List<Item> items) {
		this.items = items;
	}

	/**
	 * Replaces the rows shown with one row per stored item.
	 */
	public void showItems() {
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			DrugsdetailLinerLayout row = new DrugsdetailLinerLayout(getContext());
			row.setItem(items.get(i), i);
			row.render();
			addView(row);
		}
	}
}
