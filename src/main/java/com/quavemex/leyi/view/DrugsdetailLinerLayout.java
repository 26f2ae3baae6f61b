/*
 * Shows one item's name, quantity, unit and price as a horizontal white row built from
 * drugs_detail_item. The caller passes an item and its position to setItem, then calls render.
 * render hides the row when the item is null. Otherwise it inflates the item layout, fills it in
 * and appends it. Rows alternate background colour by position, and a quantity of -1 turns the row
 * into a heading.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.accountgetall.Item;

import java.text.DecimalFormat;

public class DrugsdetailLinerLayout extends LinearLayout{

	private Context context;
	private Item item;
	private View itemView;
	private TextView nameView;
	private TextView standardsView;
	private TextView unitView;
	private TextView priceView;
	private int position;

	public DrugsdetailLinerLayout(Context context) {
		this(context, null);
	}

	public DrugsdetailLinerLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DrugsdetailLinerLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundColor(Color.WHITE);
	}

	public void render() {
		if (item != null) {
			setVisibility(VISIBLE);
			itemView = View.inflate(context, R.layout.drugs_detail_item, null);
			LayoutParams itemLayoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			nameView = (TextView) itemView.findViewById(R.id.name);
			standardsView = (TextView) itemView.findViewById(R.id.standards);
			unitView = (TextView) itemView.findViewById(R.id.uinit);
			priceView = (TextView) itemView.findViewById(R.id.price);
			// Even positions get the white background and odd ones the default colour, so rows 0,
			// 1, 2 alternate white, default, white.
			if (position%2 == 0) {
				nameView.setBackgroundColor(getResources().getColor(R.color.word_white_color));
				standardsView.setBackgroundColor(getResources().getColor(R.color.word_white_color));
				unitView.setBackgroundColor(getResources().getColor(R.color.word_white_color));
				priceView.setBackgroundColor(getResources().getColor(R.color.word_white_color));
			} else {
				nameView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
				standardsView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
				unitView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
				priceView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
			}
				
			nameView.setText(item.getName());
			// Quantity is shown in the standards column. A heading row overwrites it just below.
			standardsView.setText(item.getQuantity() + "");
			unitView.setText(item.getUnit());
			// A quantity of -1 marks a heading row, which shows the labels "规格" and "价格" instead
			// of values.
			if (item.getQuantity() == -1) {
				standardsView.setText("规格");
				priceView.setText("价格");
			} else {
				// The price string is parsed and shown with two decimals, so "12.5" becomes
				// "￥12.50". A non-numeric price makes parseFloat throw NumberFormatException.
				float fprice = Float.parseFloat(item.getPrice());
				DecimalFormat myformat = new DecimalFormat("0.00");
				priceView.setText("￥" + myformat.format(fprice));
			}
			// Each call inflates and appends a new row, and existing children are not removed.
			addView(itemView, itemLayoutParams);
		} else
			setVisibility(GONE);
	}

	public void setItem(Item item, int position) {
		this.item = item;
		this.position = position;
	}

}
