/*
 * Binds a hospital to a patient through a form whose fields the server describes. initViews sends
 * a bind request carrying only the patient's upid, and a code-2 reply is turned by bindData into
 * the hospital header plus one row per field. Typing or choosing writes into each Field object,
 * and the next-step button sends the values back as a JSON body through the same request. A code-1
 * reply adds the hospital to the patient and opens PatientDetail. Both requests share one
 * callback, so the same reply handling covers loading and submitting.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.hospcheckrequire.Field;
import com.quavemex.leyi.bean.hospcheckrequire.HospCheckRequireBean;
import com.quavemex.leyi.bean.patientlist.Hospital;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.GsonUtil;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;
import com.lidroid.xutils.BitmapUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AddHospitalInfo extends BaseActivity {

	@InjectView(R.id.linearContainer)
	LinearLayout linearContainer;

	/**
	 * Both are read from the intent in readIntent. patient supplies the upid for every request and
	 * receives hospital after a successful bind.
	 */
	Patient patient;
	Hospital hospital;

	@InjectView(R.id.ivHospImg)
	ImageView ivHospImg;
	@InjectView(R.id.tvHospName)
	TextView tvHospName;
	@InjectView(R.id.tvHospLevel)
	TextView tvHospLevel;
	@InjectView(R.id.tvNotice)
	TextView tvNotice;

	/**
	 * Both objects travel as extras; readIntent reads them back under the same keys.
	 */
	public static void start(Activity activity, Patient patient, Hospital hosp) {
		Intent data = new Intent(activity, AddHospitalInfo.class);
		data.putExtra("patient", patient);
		data.putExtra("hospital", hosp);
		activity.startActivity(data);
	}

	/**
	 * The requirements last shown; the form rows write into its Field objects, so submit reads the
	 * entered values from here.
	 */
	private HospCheckRequireBean requireBean;

	/**
	 * A field with at least one option becomes a tap-to-choose row; one with null or empty options
	 * becomes a text input.
	 */
	private void addField(LinearLayout container, Field field) {

		if (field.getOptions() != null && field.getOptions().size() > 0) {
			addChooseField(container, field);
		} else {
			addInputField(container, field);
		}
	}

	/**
	 * Removing the old rows first lets a later code-2 reply rebuild the form rather than add to
	 * it. A null bean or missing require leaves the container empty and the header unchanged.
	 */
	private void bindData(HospCheckRequireBean b) {

		// 先清空
		linearContainer.removeAllViews();

		this.requireBean = b;

		if (this.requireBean == null || requireBean.getRequire() == null) {
			return;
		}


		BitmapUtils bitmapUtils = new BitmapUtils(this);

		if (requireBean.getRequire() != null) {
			bitmapUtils.display(ivHospImg, requireBean.getRequire().getPlatform().getLogo());
		}

		tvHospName.setText(requireBean.getRequire().getPlatform().getName());
		final String tel = requireBean.getRequire().getPlatform().getTel();
		tvHospLevel.setText("咨询热线:" + tel);
		// Tapping the hotline text opens the dialer with the number filled in; ACTION_DIAL does
		// not place the call itself.
		tvHospLevel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
				startActivity(in);
			}
		});

		if (requireBean == null) {
			return;
		}

		if (requireBean.getRequire().getFields() != null
				&& requireBean.getRequire().getFields().size() > 0) {

			for (Field field : requireBean.getRequire().getFields()) {

				addField(linearContainer, field);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Fills the @InjectView fields and attaches the @OnClick handlers through
		// AddHospitalInfo$$ViewInjector.
		ButterKnife.inject(this);
	}

	/**
	 * The row stores no value of its own; tapping the right-hand text opens ChooseDialog with that
	 * TextView and the Field, and submit reads only the Field.
	 */
	private void addChooseField(LinearLayout container, final Field field) {

		View chooselayout = LayoutInflater.from(this).inflate(R.layout.leyi_tv_choose, null);
		TextView tvLeft = ButterKnife.findById(chooselayout, R.id.tvLeft);
		final TextView tvRight = ButterKnife.findById(chooselayout, R.id.tvRight);
		tvLeft.setText(field.getTitle());
		tvRight.setText("请选择");

		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ChooseDialog.start(AddHospitalInfo.this, tvRight, field);
			}
		});

		container.addView(chooselayout);
	}

	// 先验证所有必须项
	// 再保存
	private boolean submit(HospCheckRequireBean b) {

		// An absent bean or an empty field list sends nothing and returns false without a toast.
		if (b == null || b.getRequire() == null || b.getRequire().getFields() == null
				|| b.getRequire().getFields().size() == 0) {
			return false;
		}

		// Every field is required, and the first empty value stops the loop. With three fields and
		// the second one blank, only the first is put into the JSON and nothing is sent.
		int size = b.getRequire().getFields().size();
		boolean checkPass = true;

		JSONObject jsObj = new JSONObject();

		// 验证所有必须字段
		for (int i = 0; i < size; i++) {

			Field tempField = b.getRequire().getFields().get(i);

			if (Utils.isEmpty(tempField.getValue())) {
				checkPass = false;
				break;
			}

			try {
				// Keys are the fields' names and values their stored text, so the body mirrors the
				// form row for row.
				jsObj.put(tempField.getName(), tempField.getValue());
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		if (checkPass) {

			String content = jsObj.toString();
			L.log("gons txt === " + content);

			try {

				List<BasicNameValuePair> lbp = new ArrayList<BasicNameValuePair>();
				lbp.add(new BasicNameValuePair("upid", patient.getUpid()));
				// Uses the same call and callback as loadRequire, but with the filled-in JSON as
				// content instead of an empty string.
				NetCon.bindHospital(AddHospitalInfo.this, lbp, content, callback, null);

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				showToast("异常");

			}

		} else {

			showToast("请将信息填写完整");
		}

		// Reports only the local check; whether the bind worked arrives later through callback.
		return checkPass;
	}

	private void addInputField(LinearLayout container, final Field field) {

		View inputLayout = LayoutInflater.from(this).inflate(R.layout.leyi_tv_et, null);
		TextView tvLeft = ButterKnife.findById(inputLayout, R.id.tvLeft);
		ClearEditText etRight = ButterKnife.findById(inputLayout, R.id.etRight);
		tvLeft.setText(field.getTitle());
		etRight.setHint("请输入");

		// Only the types password and text set an input mode and prefill the stored value; any
		// other type leaves the box empty in its default mode.
		boolean passwordHide = false;
		// 密码框
		if (field.getType().equals("password")) {
			passwordHide = true;
			etRight.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
			etRight.setText(field.getValue());
		}
		// 文本框
		else if (field.getType().equals("text")) {
			passwordHide = false;
			etRight.setInputType(InputType.TYPE_CLASS_TEXT);
			etRight.setText(field.getValue());
		}

		// The anonymous watcher can only read a final copy of the flag.
		final boolean passwordHideFinal = passwordHide;

		// Every edit is written straight into field, so submit sees the current text without
		// reading the views.
		etRight.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// 密码原样保存,普通文本去掉首尾空格
				if (passwordHideFinal) {
					field.setValue(s.toString());
				} else {
					field.setValue(s.toString().trim());
				}
			}
		});

		container.addView(inputLayout);
	}

	// 添加医院请求的回调
	private DataCallBack callback = new DataCallBack() {

		@Override
		public void onFailure() {
			dismissLoading();
			showToast("添加失败");
		}

		@Override
		public void onSuccess(Object o, String result) {
			dismissLoading();
			// Codes other than 1 and 2 only hide the loading indicator.
			int code = JSONUtils.getInt(result, "code", 0);

			switch (code) {

			// 1 means bound; the hospital is added to the patient passed on to PatientDetail, which
			// comes back to the top (onNewIntent) when it is open below.
			case 1:
				showToast("绑定成功");

				Intent data = new Intent(AddHospitalInfo.this, PatientDetail.class);
				data.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				patient.getHospitals().add(hospital);
				data.putExtra("patient", patient);
				startActivity(data);
				finish();
				break;

			case 2:
				// The reply is parsed as requirements. A non-empty errorMessage goes into the
				// notice view before bindData rebuilds the form; an empty one leaves the previous
				// notice in place.
				HospCheckRequireBean b = GsonUtil.fromJson(result, HospCheckRequireBean.class);
				String notice = b == null || b.getRequire() == null ? null : b.getRequire().getErrorMessage();
				if (!TextUtils.isEmpty(notice)) {
					tvNotice.setText(notice);
				}
				bindData(b);
				break;

			default:
				dismissLoading();
				break;
			}
		}

		@Override
		public void showLoading() {
			AddHospitalInfo.this.showLoading("加载中");
		}
	};

	/**
	 * Asks with only the upid and empty content; an encoding error is logged and nothing is shown
	 * to the user.
	 */
	private void loadRequire() {

		List<BasicNameValuePair> lbp = new ArrayList<BasicNameValuePair>();
		lbp.add(new BasicNameValuePair("upid", patient.getUpid()));
		L.logTag("upId","-------->"+patient.getUpid());
		try {
			NetCon.bindHospital(AddHospitalInfo.this, lbp, "", callback, null);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getLayoutId() {

		return R.layout.activity_complet_person_message;
	}

	@Override
	public void readIntent(Intent intent) {

		patient = (Patient) intent.getSerializableExtra("patient");
		hospital = (Hospital) intent.getSerializableExtra("hospital");
	}

	@Override
	public void initViews() {

		// loadRequire reads patient.getUpid(), so readIntent must already have set patient.
		loadRequire();
	}

	@OnClick(R.id.tvNextStep)
	void onNextStepClick() {

		// The boolean from submit is ignored; its toasts and the callback report the outcome.
		submit(requireBean);
	}

	@OnClick(R.id.btnBack)
	void onBackClick() {

		finish();
	}

}
