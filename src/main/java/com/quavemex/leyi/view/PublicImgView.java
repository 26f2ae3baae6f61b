/*
 * Shows a titled image banner of articles from the "mContents" array. The caption below it starts
 * with the first item's title and description and follows the selected page. Tapping a banner page
 * opens that article's detail URL in WebActivity.
 */
package com.quavemex.leyi.view;

import android.widget.TextView;

import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.activity.WebActivity;
import com.quavemex.leyi.adapter.LeyiPublicImgAdapter;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.ViewUtils;
import com.lidroid.xutils.BitmapUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicImgView extends BaseView {
	@InjectView(R.id.title)
	TextView mTitle;
	@InjectView(R.id.banner_img)
	BannerLayout mBanner;
	@InjectView(R.id.contenttitle)
	TextView mContenttitle;
	@InjectView(R.id.contentdesc)
	TextView mContentdesc;

	private BitmapUtils imageLoader;
	private JSONObject data;
	private JSONArray items;

	LeyiPublicImgAdapter adapter;

	public PublicImgView(BaseActivity activity, JSONObject root) {
		super(activity, R.layout.leyi_public_img);
		this.data = root;
		// A color resource is used here as the loader's default image.
		imageLoader = BaseApplication.getBitmapUtils(activity, R.color.word_dark_gray_color);

		items = JSONUtils.getJSONArray(root, "mContents", null);

		try {
			bindData();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The banner height is set before any data check. For example, a 1080 px wide screen gives
	 * 1080 × 11 / 32 = 371.25, which truncates to 371 px.
	 */
	private void bindData() throws JSONException {
		/* Banner高度设为屏幕宽度的11/32 */
		ViewUtils.setHeight(mBanner, (int)(ScreenUtils.getScreenWidth(activity) * 11f / 32));
		mTitle.setText(JSONUtils.getString(data, "mName", ""));

		if (items == null || items.length() <= 0) {
			return;
		}
		/* 设置第一个布局内容 */
		mContenttitle.setText(JSONUtils.getString(items.getJSONObject(0), "title", ""));
		// The caption shows item 0 first, until a page-selected callback replaces it.
		mContentdesc.setText(JSONUtils.getString(items.getJSONObject(0), "desc", ""));

		/* 填充BannerLayout展示内容 */
		adapter = new LeyiPublicImgAdapter(items, activity, imageLoader);
		mBanner.setAdapter(adapter);

		adapter.setBannerClickListener(new LeyiPublicImgAdapter.BannerClick() {

			@Override
			public void execute(int position, JSONObject banner) {
				try {
					// The position is taken modulo the item count, so any position the adapter
					// reports maps back into range. For example, position 9 with 4 items opens
					// item 1.
					openItem(position % items.length());
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

		mBanner.setPageSelected(new BannerLayout.PageSelected() {
			@Override
			public void onSelected(int position) {
				// Only positions inside the item count update the caption.
				if (position < items.length()) {
					// This local variable shadows the data field inside the listener.
					JSONObject data;
					try {
						data = items.getJSONObject(position);
						String title = JSONUtils.getString(data, "title", "");
						String desc = JSONUtils.getString(data, "desc", "");
						mContenttitle.setText(title);
						mContentdesc.setText(desc);
					}
					catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	final void openItem(int position) throws JSONException {
		if (items == null || position >= items.length()) {
			return;
		}
		/* 获取Item的URL */
		JSONObject article = items.getJSONObject(position);
		// Nothing opens when items is null, the position is out of range, or the aid is empty. The
		// article title becomes the web page's title.
		String mAid = JSONUtils.getString(article, "aid", "");
		String title = JSONUtils.getString(article, "title", "");
		if (Utils.isEmpty(mAid)) {
			return;
		}
		WebActivity.start(activity, title, "http://api.medapp.example/information/detail?aid=" + mAid);
	}
}
