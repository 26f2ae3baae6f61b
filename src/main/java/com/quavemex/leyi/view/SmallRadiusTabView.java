/*
 * Drives a two-tab switch found in an existing layout by the ids tvLeftTab and tvRightTab. It sets
 * the labels, makes itself the click handler of both tabs and starts with the left tab selected. A
 * click reads the tapped tab's tag as an integer index. The selected side gets the "on" background
 * with orange text, and the other side gets "off" with white text.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class SmallRadiusTabView implements View.OnClickListener {
	private String leftLabel,rightLabel;
	private TextView leftTab;
	private TextView rightTab;
	private Context	context;
	private int selectedIndex=-1;
	private OnTabClickListener tabClickListener;
	public SmallRadiusTabView(Context context,View parentView,String leftLabel,String rightLabel) {
		leftTab=ButterKnife.findById(parentView, R.id.tvLeftTab);
		rightTab=ButterKnife.findById(parentView, R.id.tvRightTab);
		this.leftLabel=leftLabel;
		this.rightLabel=rightLabel;
		this.context=context;
		leftTab.setText(leftLabel);
		rightTab.setText(rightLabel);
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		// Runs before any listener can be set, so the initial left selection is never reported.
		updateSelection(0);
	}
	private void updateSelection(int index){
		int leftBgId=R.drawable.left_half_on,rightBgId=R.drawable.right_half_off;
		int leftColorId=R.color.word_orange_color,rightColorId=R.color.word_white_color;
		// A click on the tab that is already selected returns here, so the listener fires only on
		// a real change.
		if(selectedIndex==index){
			return;
		}
		selectedIndex=index;
		// Any index other than 0 selects the right tab.
		if(selectedIndex==0){
			leftBgId=R.drawable.left_half_on;
			rightBgId=R.drawable.right_half_off;
			leftColorId=R.color.word_orange_color;
			rightColorId=R.color.word_white_color;
		}else{
			leftBgId=R.drawable.left_half_off;
			rightBgId=R.drawable.right_half_on;
			leftColorId=R.color.word_white_color;
			rightColorId=R.color.word_orange_color;
		}
		leftTab.setBackgroundResource(leftBgId);
		leftTab.setTextColor(context.getResources().getColor(leftColorId));
		rightTab.setBackgroundResource(rightBgId);
		rightTab.setTextColor(context.getResources().getColor(rightColorId));
		
		if(tabClickListener!=null){
			tabClickListener.onTabClick(selectedIndex);
		}
		
		
		
	}
	@Override
	public void onClick(View v) {
		String tag=(String)v.getTag();
		updateSelection(Integer.parseInt(tag));
		
	}
	
	public void setOnTabClickListener(OnTabClickListener tabClickListener){
		this.tabClickListener=tabClickListener;
	}

	public interface OnTabClickListener {
		void onTabClick(int which);
	}
}
