/*
 * Screen that shows the leyi_about layout and closes when the back view is clicked; it reads no
 * extras and sets up no views itself.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;

public class AboutLeyi extends BaseActivity {

	@InjectView(R.id.tvMainTitle)
	View tvmaintitle;

	@Override
	public int getLayoutId() {

		return R.layout.leyi_about;
	}

	@Override
	public void readIntent(Intent intent) {


	}

	@Override
	public void initViews() {


	}

	@OnClick(R.id.back)
	void onBackClick(){
		finish();
	}
	

}
