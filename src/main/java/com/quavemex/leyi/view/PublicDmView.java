/*
 * Fills a fixed grid of department labels from the "mContents" array. The constructor collects the
 * TextViews row by row, and bindViews fills them in that order. Tapping a label stores that
 * department's dhid and opens DoctorList. The "more" button stores the module's mhid and opens
 * DeptList.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.activity.DoctorList;
import com.quavemex.leyi.activity.DeptList;
import com.quavemex.leyi.adapter.LeyiPublicDmAdapter;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicDmView extends BaseView {

	@InjectView(R.id.table)
	LinearLayout mTable;
	@InjectView(R.id.tv)
	TextView mTv;
	@InjectView(R.id.title)
	TextView mTitle;

	/**
	 * Department labels in row-major order. The i-th label shows the i-th department.
	 */
	private List<TextView> deptViews = new ArrayList<TextView>();
	private JSONObject data;
	private JSONArray departments;

	private LeyiPublicDmAdapter adapter;

	private String deptId;

	public PublicDmView(BaseActivity activity, JSONObject root, String deptId) {
		super(activity, R.layout.leyi_public_dms);
		this.data = root;
		this.deptId = deptId;
		this.departments = JSONUtils.getJSONArray(root, "mContents", null);

		/* collect text views */
		for (int i = 0; i < mTable.getChildCount(); i++) {
			// Only direct LinearLayout rows of the table are scanned, and only their direct
			// TextView children are kept. Other children at either level are skipped.
			View view = mTable.getChildAt(i);
			if (!(view instanceof LinearLayout)) {
				continue;
			}
			LinearLayout llLine = (LinearLayout) view;
			for (int j = 0; j < llLine.getChildCount(); j++) {
				View tv = llLine.getChildAt(j);
				if (tv instanceof TextView) {
					deptViews.add((TextView) llLine.getChildAt(j));
				}
			}
		}

		try {
			bindViews();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void bindViews() throws JSONException {
		// The label and title are set before the emptiness check, so they appear even when there
		// are no departments.
		mTv.setText(R.string.check_more_dm);
		mTitle.setText(JSONUtils.getString(data, "mName", ""));

		adapter = new LeyiPublicDmAdapter(activity, departments);
		if (departments == null || departments.length() <= 0) {
			return;
		}
		int itemCount = departments.length();
		int textCount = deptViews.size();
		// The loop stops at whichever runs out first. For example, 10 departments and 8 labels
		// fill only the first 8 labels, while 3 departments leave labels 4–8 with their layout
		// text.
		for (int i = 0; i < itemCount; i++) {
			if (i >= textCount) {
				break;
			}
			final TextView tv = deptViews.get(i);
			JSONObject dept = departments.getJSONObject(i);
			String dName = JSONUtils.getString(dept, "dName", "");
			String did = JSONUtils.getString(dept, "did", "");

			final String dhid = JSONUtils.getString(dept, "dhid", "");

			// These copies are final so that each label's listener keeps its own department's id
			// and name.
			final String dId = did;
			final String dNam = dName;
			tv.setText(dName);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Constants.saveHid(activity, dhid);
					DoctorList.start(activity, dId, dNam, false);
				}
			});
		}
	}

	/**
	 * Does nothing when the module has no mhid. Otherwise the hid is stored before DeptList
	 * starts.
	 */
	@OnClick(R.id.moredr)
	void onMoreClick() {
		String mhid = JSONUtils.getString(data, "mhid", "");
		JSONUtils.getString(data, "mName", "");
		if (Utils.isEmpty(mhid)) {
			return;
		}
		Constants.saveHid(activity, mhid);
		DeptList.start(activity, false);
	}
}
