/*
 * Shows one splash page with a given image over a given background resource. When the view is
 * built with finish set, a tap closes the hosting activity, first opening Home unless
 * Walkthought.running is true; without finish, taps do nothing.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.Home;
import com.quavemex.leyi.activity.Walkthought;

public class SplashItemView extends BaseView{
	
	@InjectView(R.id.iv)
	ImageView mIv;
	@InjectView(R.id.rel)
	RelativeLayout mRel;
	
	private int imageRes;
	private int backgroundRes;
	private boolean finishOnClick;

	public SplashItemView(BaseActivity activity,int imageRes,int backRes, boolean finish) {
		super(activity,R.layout.leyi_item_splash);
		this.imageRes=imageRes;
		this.backgroundRes=backRes;
		this.finishOnClick=finish;
		// The injected views are used here, so they must already be bound when the superclass
		// constructor returns.
		applyResources();
	}
	
	

	
	
	private void applyResources(){
		mIv.setImageResource(imageRes);
		mRel.setBackgroundResource(backgroundRes);
	}
	
	@OnClick(R.id.rel)
     void onSplashClick(){
		if(finishOnClick){
			if(!Walkthought.running){
				activity.startActivity(new Intent(activity,Home.class));
			}
		
			activity.finish();
		}

	}
	

}
