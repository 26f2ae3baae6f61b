/*
 * Lets the user send free-text feedback. The submit button checks that the text is not empty, then
 * posts it with the activity as its own callback, and the screen closes only when the server
 * answers code 1.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;

public class Feedback extends BaseActivity implements DataCallBack<MsgBean>{
	@InjectView(R.id.et) EditText et;

	@Override public int getLayoutId() {
		return R.layout.leyi_feedback;
	}

	@Override public void readIntent(Intent intent) {
	}

	@Override public void initViews() {
	}

	@Override public void onSuccess(MsgBean msgBean, String json) {
		dismissLoading();
		// On any other code or on a failure the screen stays open with the text kept, so the user
		// can submit again.
		if (msgBean != null && msgBean.getCode() == 1) {
			finish();
		}
	}

	@Override public void showLoading() {
		showLoading("正在提交...");
	}

	@Override public void onFailure() {
		dismissLoading();
	}
	@OnClick(R.id.submit) void clicksubmit() {
		String s = et.getText().toString();
		if (Utils.isEmpty(s))
			showToast("请填写内容");
		else
			NetCon.submitFeedback(this, s, this, MsgBean.class);
	}
	@OnClick(R.id.btnBack) void clickback() {
		finish();
	}


}
