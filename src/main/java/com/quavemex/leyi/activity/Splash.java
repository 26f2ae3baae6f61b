/*
 * Shows the splash screen and, after a delay, moves on to the walkthrough or the home screen. Each
 * onResume schedules a new 1.5-second SplashTimerTask, and onPause cancels it, so leaving early
 * stops the jump. jumpToNext opens Walkthought only when the stored splash flag is not "true" and
 * the manifest meta-data NEEDGUIDE is true; otherwise it opens Home.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.Home;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.ViewUtils;

import java.util.Timer;

public class Splash extends BaseActivity {

	@InjectView(R.id.ivCloud)
	View mIvCloud;

	private Timer timer;

	private void startTimer() {
		timer = new Timer();
		// The delay is 1500 ms.
		timer.schedule(new SplashTimerTask(this), 1500);
	}

	final void jumpToNext() {
		String isSplashShowed = LocalStorage.getInstance(this)
				.getString("key_splash_page");
		boolean needGuide = false;
		try {
			this.appInfo = this.getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			needGuide = this.appInfo.metaData.getBoolean("NEEDGUIDE"); // 选取needGuide

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		Class nextClass;

		if (!isSplashShowed.equals("true") && needGuide) {
			nextClass = Walkthought.class;
		} else {
			nextClass = Home.class;
		}

		startActivity(new Intent(this, nextClass));
		// Finishing the splash keeps it out of the back stack.
		finish();

		// Called after startActivity so the fade applies to this transition.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public int getLayoutId() {
		return R.layout.start_up_activity;
	}

	@Override
	public void readIntent(Intent intent) {

	}

	@Override
	public void initViews() {

		// Height follows the 294:670 ratio of the screen width. For example, a width of 1080 gives
		// (int)(317520 / 670) = 473.
		ViewUtils.setHeight(mIvCloud,
				(int) (ScreenUtils.getScreenWidth(this) * 294f / 670f));

	}

	@Override
	public void onPause() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			// A cancelled java.util.Timer cannot take new tasks, so the field is cleared and
			// onResume builds a new one.
			timer = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startTimer();
	}
}
