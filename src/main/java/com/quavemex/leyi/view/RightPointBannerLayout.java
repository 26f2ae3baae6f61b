/*
 * Builds an image banner in code. A ViewPager fills the layout, and a translucent title strip and
 * a right-aligned dot row sit on its bottom edge; page changes move the selected dot and notify an
 * optional PageSelected listener. Dots appear only after setAdapter, which sizes the dot row from
 * the adapter's page count. startAutoPlay runs a timer that advances one page every five seconds
 * and wraps around. Detaching from the window cancels that timer, so startAutoPlay must be called
 * again after the banner is reattached.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.adapter.BasePagerAdapter;
import com.quavemex.leyi.tools.DensityUtils;

public class RightPointBannerLayout extends RelativeLayout{
	
	ViewPager viewPager ;
	RedPointsLinearLayout pointsLayout;
	private LayoutParams pointsParams;
	PageSelected pageSelectedListener;
	private BannerTimer autoPlayTimer=null;
	
	private TextView titleView;

	public RightPointBannerLayout(Context context) {
		super(context);
		initViews();
	}
	
	public RightPointBannerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	
	public RightPointBannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	
	

	private void initViews(){
		int paddingRight=DensityUtils.dpToPx(getContext(), 20f);
		int paddingBottom=DensityUtils.dpToPx(getContext(), 10f);
		int radius=(int)(getResources().getDimension(R.dimen.red_point_radius));
		viewPager=new ViewPager(getContext());
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			

			@Override
			public void onPageSelected(int index) {
				RightPointBannerLayout.this.pointsLayout.selectPoint(index);
				if(RightPointBannerLayout.this.pageSelectedListener!=null){
					RightPointBannerLayout.this.pageSelectedListener.onSelected(index);
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
				
					
				}
				

			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		// The pager needs an id so the title strip and the dot row can align their bottoms to it
		// through ALIGN_BOTTOM.
		viewPager.setId(R.id.banner);
		this.addView(viewPager);
	
		
		pointsLayout=new RedPointsLinearLayout(getContext(), true);
		
		// The bottom padding subtracts half a dot radius: for example, 10 dp at density 2 gives 20
		// px, and a 12 px radius leaves 20 - 6 = 14 px.
		pointsLayout.setPadding(0, 0, paddingRight, paddingBottom-radius/2);  
		pointsParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

		pointsParams.bottomMargin=(int)(4*getResources().getDisplayMetrics().density);
		pointsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pointsParams.addRule(RelativeLayout.ALIGN_BOTTOM,viewPager.getId());
		
		pointsLayout.setLayoutParams(pointsParams);
		
		titleView = new TextView(getContext());
		titleView.setTextAppearance(getContext(), R.style.white_pt32);
		titleView.getPaint().setFakeBoldText(true);
		titleView.setBackgroundColor(0x66000000);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_BOTTOM, viewPager.getId());
		titleView.setLayoutParams(params);
		titleView.setPadding(paddingRight, paddingBottom, 0, paddingBottom);
		this.addView(titleView);
		
		

		// Added after the title strip so the dots draw above its translucent background.
		this.addView(pointsLayout);
		
		this.postInvalidate();
		
	}


	public void startAutoPlay(){
		if(autoPlayTimer==null){
			// Integer.MAX_VALUE ms as the total keeps the timer running for about 24.8 days; a
			// second call while a timer exists is ignored.
			autoPlayTimer = new BannerTimer(Integer.MAX_VALUE,5000); 
			autoPlayTimer.start(); 
		}
		
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(autoPlayTimer!=null){
			autoPlayTimer.cancel();
			autoPlayTimer=null;
		}
		
	}
	
	public void setAdapter(BasePagerAdapter adapter) {
		viewPager.setAdapter(adapter);
		
		if(adapter!=null &&adapter instanceof BasePagerAdapter ){
			// With fewer than two pages, setupPoints leaves the dot row unchanged.
			this.pointsLayout.setupPoints(adapter.getPageCount());
			
			this.postInvalidate();
		}
		
	}
	public void setCurrentItem(int value) {
		if(viewPager!=null && viewPager.getAdapter()!=null){
			viewPager.setCurrentItem(value);
		}
	}
	/**
	 * Forwarded to the pager, so the listener sees touches on the pager itself rather than on this
	 * layout.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		viewPager.setOnTouchListener(l);
		
	}
	
	public void setPageSelected(RightPointBannerLayout.PageSelected pageSelected) {
		this.pageSelectedListener=pageSelected;
	}
	public void settext(String text) {

		if (titleView!=null) {
			titleView.setText(text);
		}
		
	}
	
	public interface PageSelected {
		void onSelected(int index);
	}

	/**
	 * Turns the banner to the next page on every tick after the first, back to the first page
	 * after the last.
	 */
	class BannerTimer extends CountDownTimer {
		private boolean started;

		BannerTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// CountDownTimer ticks once at start; that tick only starts the count.
			if (started && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
				// With 3 pages, page 2 goes to (2 + 1) % 3 = 0.
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
			}
			started = true;
		}

		@Override
		public void onFinish() {
		}
	}
}
