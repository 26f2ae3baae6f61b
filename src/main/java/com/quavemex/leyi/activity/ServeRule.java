/*
 * Displays the activity_serve_rule layout and reads nothing from its intent; the back button is
 * its only action and finishes the screen.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;

/**
 * initViews sets nothing, so tvContent shows whatever text the layout gives it.
 */
public class ServeRule extends BaseActivity {

	@InjectView(R.id.tvContent)
	TextView tvContent;

	@Override
	public int getLayoutId() {
		return R.layout.activity_serve_rule;
	}

	@Override
	public void readIntent(Intent intent) {
		
	}

	@Override
	public void initViews() {
	
		
		
	}

	@OnClick(R.id.btnBack)
	void onBackClick() {
		finish();
	}	



}
