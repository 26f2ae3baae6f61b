/*
 * Shows a titled carousel of doctors. Each object in the "mContents" array becomes one
 * PublicDmDrItemView page in the banner, and the module's "mName" becomes the title.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.LeyiMyPagerAdapter;
import com.quavemex.leyi.tools.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicDmDrsView extends BaseView {
	@InjectView(R.id.title)
	TextView mTitle;
	@InjectView(R.id.banner_dm)
	BannerLayout mBanner;

	private LeyiMyPagerAdapter pagerAdapter;
	private JSONArray doctors;

	public PublicDmDrsView(BaseActivity activity, JSONObject root) {
		super(activity, R.layout.leyi_public_dm_drs);
		doctors = JSONUtils.getJSONArray(root, "mContents", null);

		mTitle.setText(JSONUtils.getString(root, "mName", ""));

		try {
			loadDoctors();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * load doctor info
	 * 
	 * @throws JSONException
	 */
	private void loadDoctors() throws JSONException {
		// With no array or an empty one, the banner gets no adapter at all.
		if (doctors == null || doctors.length() <= 0) {
			return;
		}

		List<View> views = new ArrayList<View>();
		for (int i = 0; i < doctors.length(); i++) {
			// If any entry is not a JSON object, this throws and the loop stops before setAdapter.
			// The constructor then logs the error and the banner stays empty.
			JSONObject doctor = doctors.getJSONObject(i);
			PublicDmDrItemView dmView = new PublicDmDrItemView(activity, doctor);
			views.add(dmView.getView());
		}
		pagerAdapter = new LeyiMyPagerAdapter(views);
		mBanner.setAdapter(pagerAdapter);
	}

}
