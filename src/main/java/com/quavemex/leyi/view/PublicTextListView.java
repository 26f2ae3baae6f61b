/*
 * Renders a titled list of text links from a JSON object. The constructor reads the "mContents"
 * array, then fillList sets the title from "mName" and inflates one row per array entry into the
 * content container. Each row shows its entry's title and hides its divider if it is the last row,
 * and a tap opens WebActivity with that title and a link. A JSON error while reading an entry is
 * printed and stops the fill, leaving in place the rows added so far.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.activity.WebActivity;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicTextListView extends BaseView {

	@InjectView(R.id.title)
	TextView mTitle;
	@InjectView(R.id.linContent)
	LinearLayout mLinContent;
	private JSONObject listData;
	private LayoutInflater inflater;
	private JSONArray contents;

	public PublicTextListView(BaseActivity activity, JSONObject data) {
		super(activity, R.layout.leyi_public_text_list);
		listData = data;
		inflater = LayoutInflater.from(activity);
		// fillList treats a null array the same as an empty one and adds no rows.
		contents = JSONUtils.getJSONArray(data, "mContents", null);

		try {
			fillList();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	

	private View createItemView(final JSONObject data, boolean isLast) {
		
		final String title = JSONUtils.getString(data, "title", "");
		final String aid = JSONUtils.getString(data, "aid", "");
		// Together with aid this decides the row's link: an entry with aid 12 links to the detail
		// page with aid=12, while an entry with an empty aid uses its own url, which may itself be
		// empty.
		final String url=JSONUtils.getString(data, "url","");
		// 没有文章编号时直接使用url
		final String link=Utils.isEmpty(aid)?url:("http://api.health-app.example/information/detail?aid=" + aid);
				View view = inflater.inflate(R.layout.leyi_item_public_text_list,
						null);
		((TextView) ButterKnife.findById(view, R.id.tv)).setText(title);
		View lineView = ButterKnife.findById(view, R.id.line);
		if (isLast) {
			lineView.setVisibility(View.GONE);
		} else {
			lineView.setVisibility(View.VISIBLE);
		}
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, WebActivity.class);
				i.putExtra("title", title);
				i.putExtra("url", link);
				activity.startActivity(i);
			}
		});
		return view;
	}

	private void fillList() throws JSONException {
		mTitle.setText(JSONUtils.getString(listData, "mName", ""));
		if (contents != null && contents.length() > 0) {

			int length = contents.length();
			for (int i = 0; i < length; i++) {
				// i == length - 1 marks the last row; with 3 entries only index 2 is passed true.
				View item = createItemView(contents.getJSONObject(i), i == (length - 1));
				mLinContent.addView(item);
			}

		}
	
		
	}

}
