/*
 * Shows a row of indicator dots for a paged view. setupPoints replaces the children with num
 * RedPointView dots that share one set of size and margin values, then selects the first.
 * selectPoint marks the dot at a given index selected and all the others unselected. Every child
 * is cast to RedPointView, so no other view type may be added to this layout.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quavemex.kszyy.R;

public class RedPointsLinearLayout extends LinearLayout{
	private boolean indicatorEnabled;
	private int pointNum=0;
	/**
	 * Only this constructor sets indicatorEnabled; the XML constructors leave it false. The value
	 * is passed on to every dot that setupPoints creates.
	 */
	public RedPointsLinearLayout(Context context, boolean indicatorEnabled) {
		super(context);
		this.indicatorEnabled=indicatorEnabled;
		
	}

	public RedPointsLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RedPointsLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}
	

	public void selectPoint(int which){
		if(which<0 ||which>getChildCount()){
			return;
		}
		for(int i =0;i<getChildCount();i++){
			RedPointView p = (RedPointView) getChildAt(i);
			p.setSelected(i==which);
		}
		
		this.postInvalidate();
	}
	
	public void setupPoints(int num){
		// With 0 or 1 pages nothing changes: the existing children and pointNum are left as they
		// were.
		if(num<=1)return;
		this.pointNum=num;
		this.setOrientation(HORIZONTAL);
		removeAllViews();
		int radius=(int)(getResources().getDimension(R.dimen.red_point_radius));
   		LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(radius,radius);
   		 params.leftMargin = (int) (getResources().getDimension(R.dimen.red_point_left_margin));
    	 params.rightMargin = (int) (getResources().getDimension(R.dimen.red_point_right_margin));
    	 params.bottomMargin=(int)getResources().getDimension(R.dimen.red_point_bottom_margin);
    	 params.topMargin=(int)getResources().getDimension(R.dimen.red_point_top_margin);
		for(int i =0;i<pointNum;i++){
			RedPointView p  = new RedPointView(this.getContext(),indicatorEnabled);
			p.setLayoutParams(params);
			this.addView(p);
		}
		
		this.selectPoint(0);
		
	
	}

	public int getPointNum() {
		return pointNum;
	}

	public void setPointNum(int pointNum) {
		this.pointNum = pointNum;
	}

}
