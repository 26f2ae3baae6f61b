/*
 * Builds one doctor card from a JSON object, showing the avatar, "name(title)" and an expertise
 * line. Tapping anywhere on the card stores the doctor's dhid and opens DoctorDetail for the did.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.activity.DoctorDetail;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.JSONUtils;
import com.lidroid.xutils.BitmapUtils;

import org.json.JSONObject;

public class PublicDmDrItemView extends BaseView {
	@InjectView(R.id.iv)
	CircleImageView mIv;
	@InjectView(R.id.name)
	TextView mName;
	@InjectView(R.id.desc)
	TextView mDesc;

	private BitmapUtils imageLoader;
	private JSONObject doctor;

	public PublicDmDrItemView(BaseActivity activity, JSONObject data) {
		super(activity, R.layout.leyi_item_dm_drs);
		doctor = data;
		// The doctor drawable is the default image this loader uses for the avatar.
		imageLoader = BaseApplication.getBitmapUtils(activity, R.drawable.doctor);

		bindData();
	}

	private void bindData() {
		String avatar = JSONUtils.getString(doctor, "avatar", null);
		String name = JSONUtils.getString(doctor, "name", null);
		String title = JSONUtils.getString(doctor, "title", "");
		JSONUtils.getString(doctor, "hospital", null);
		String expert = JSONUtils.getString(doctor, "expert", "");

		// These values are final because the click listener below captures them.
		final String did = JSONUtils.getString(doctor, "did", null);
		final String dhid = JSONUtils.getString(doctor, "dhid", null);
		JSONUtils.getString(doctor, "ddid", null);

		mName.setText(name + "(" + title + ")");
		mDesc.setText("擅长:" + expert);

		imageLoader.display(mIv, avatar);

		// The listener is set on the root view, so the whole card is clickable, not just one child
		// view.
		getView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The hid is stored first, then the detail screen is started with the doctor id.
				Constants.saveHid(activity, dhid);
				DoctorDetail.start(activity, did, false, "");
			}
		});

	}
}
