/*
 * Fills a hospital card from the "mContents" object of a JSON module: level, type, image, address
 * and whether the call button shows. Three click handlers read the same contents object again when
 * tapped. One opens the hospital detail page, one places a phone call after a confirmation dialog,
 * and one opens a driving-directions web page. The constructor reads the injected fields right
 * after super, so the layout views must already be bound by then.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.activity.MsHomeActivity;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.ViewUtils;
import com.lidroid.xutils.BitmapUtils;

import org.json.JSONObject;

public class PublicDescView extends BaseView {
	@InjectView(R.id.tvLevel)
	TextView tvLevel;
	@InjectView(R.id.tvType)
	TextView tvType;
	@InjectView(R.id.left)
	View mLeft;
	@InjectView(R.id.right)
	RelativeLayout mRight;
	@InjectView(R.id.linListTab)
	LinearLayout mLinListTab;
	@InjectView(R.id.img)
	ImageView img;
	@InjectView(R.id.address)
	TextView address;
	@InjectView(R.id.ivLine)
	View ivLine;

	/**
	 * Loader that puts the hospital picture into img, with the hospital icon as its default
	 * drawable.
	 */
	private BitmapUtils imageLoader;
	private JSONObject hospitalData;
	private JSONObject contents;

	public PublicDescView(BaseActivity activity, JSONObject root) {
		super(activity, R.layout.leyi_public_desc);
		hospitalData = root;
		imageLoader = BaseApplication.getBitmapUtils(activity, R.drawable.icon_hospital);
		contents = JSONUtils.getJSONObject(root, "mContents", null);
		/* 图片高度设为屏幕宽度的19/32 */
		ViewUtils.setHeight(img, (int)(ScreenUtils.getScreenWidth(activity) * 19f / 32));
		// The image height is set to 19/32 of the screen width before this call. For example, a
		// 1080 px wide screen gives 1080 × 19 / 32 = 641.25, which truncates to 641 px.
		fillViews();
	}

	/**
	 * An empty text hides the label with GONE, so it takes no room in the layout. Otherwise the
	 * label is made visible and filled.
	 */
	private void setTextOrHide(TextView view, String text) {
		if (Utils.isEmpty(text)) {
			view.setVisibility(View.GONE);
		}
		else {
			view.setVisibility(View.VISIBLE);
			view.setText(text);
		}
	}

	private void fillViews() {
		// Each missing key reads as "", so the emptiness checks below treat an absent value the
		// same as a blank one.
		String level = JSONUtils.getString(contents, "hLevel", "");
		String type = JSONUtils.getString(contents, "hType", "");
		JSONUtils.getString(contents, "hName", "");
		String hImg = JSONUtils.getString(contents, "hImg", "");
		String hAddress = JSONUtils.getString(contents, "hAddress", "");

		setTextOrHide(tvLevel, level);
		setTextOrHide(tvType, type);
		imageLoader.display(img, hImg);
		// The address is always set, even when empty; it is not hidden the way the level and type
		// labels are.
		address.setText(hAddress);

		String hTel = JSONUtils.getString(contents, "hTel", "");
		// The call button and its divider line are hidden or shown together, depending on whether
		// a phone number exists.
		if (Utils.isEmpty(hTel)) {
			mLeft.setVisibility(View.GONE);
			ivLine.setVisibility(View.GONE);
		}
		else {
			mLeft.setVisibility(View.VISIBLE);
			ivLine.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does nothing unless both hid and hName are present. For example, hid "12" builds a detail
	 * URL ending in "hid=12", which opens with the name as its title.
	 */
	@OnClick({ R.id.relHospImg })
	void onHospitalClick() {
		String mhid = JSONUtils.getString(contents, "hid", "");
		String mName = JSONUtils.getString(contents, "hName", "");
		if (Utils.isEmpty(mhid) || Utils.isEmpty(mName)) {
			return;
		}
		String url = "http://api.medapp.example//website/hospitalDetail?hid=" + mhid;
		MsHomeActivity.start(activity, url, mName);
	}

	/**
	 * The number is read from contents when the button is tapped and shown in a confirm dialog.
	 * ACTION_CALL dials straight away rather than opening the dialer, which on Android needs the
	 * CALL_PHONE permission.
	 */
	@OnClick(R.id.left)
	void onCallClick() {
		final String hTel = JSONUtils.getString(contents, "hTel", "");
		activity.showAlert("提示", "是否呼叫电话 " + hTel, "呼叫", "取消", new BaseActivity.OnAlertSureClickListener() {

			@Override
			public void onSureClick() {
				Intent intent = new Intent(Intent.ACTION_CALL);
				Uri data = Uri.parse("tel:" + hTel);
				intent.setData(data);
				activity.startActivity(intent);
			}
		});
	}

	@OnClick({ R.id.right })
	void onNavigateClick() {
		// A longitude or latitude of exactly 0 counts as "no current location", so in that case no
		// route is requested.
		boolean valid = Constants.longitude != 0D && Constants.latitude != 0D;
		String hName = JSONUtils.getString(contents, "hName", "");
		String hCity = JSONUtils.getString(contents, "hCity", "");

		if (Utils.isEmpty(hName) || Utils.isEmpty(hCity)) {
			valid = false;
		}

		// When the location, name or city is missing, the tap simply does nothing.
		if (valid) {
			String url = "http://api.map.baidu.com/direction?origin=%s,%s" + "&destination=%s" + "&mode=driving" + "&region=%s"
					+ "&output=html";
			// The origin is written as latitude then longitude. The hospital name is the
			// destination and the city is the region.
			url = String.format(url, Constants.latitude, Constants.longitude, hName, hCity);
			L.log("导航 url=" + url);

			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
		}
	}

}
