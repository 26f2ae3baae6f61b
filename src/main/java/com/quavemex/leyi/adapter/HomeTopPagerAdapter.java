/*
 * Serves the pages of a banner pager from a JSONArray, one page per element. Each page's root is
 * inflated as an ImageView, and BitmapUtils loads into it from the element's "image" string, with
 * an empty string when that key is absent. Each bind gives the page a
 * HomeTopPagerItemClickListener built from this adapter and the element. The ItemClick listener
 * set here is kept in a package-visible field next to it.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.bean.Bannerbean;
import com.lidroid.xutils.BitmapUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeTopPagerAdapter extends RecyclingPagerAdapter {

	private Context context;
	private LayoutInflater inflater;
	private JSONArray data;

	private ViewHolder holder;
	private BitmapUtils imageLoader;

	public HomeTopPagerAdapter(Context context, JSONArray data) {
		super();
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
		imageLoader = BaseApplication.getBitmapUtils(context,
				R.color.word_dark_gray_color);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_home_top_pager, null, false);
			holder = new ViewHolder(this);
			// The cast needs the root of item_home_top_pager to be an ImageView; the holder keeps
			// it so recycled pages skip the lookup.
			holder.image = (ImageView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// On a JSON error only the trace is printed, so the page keeps whatever image and listener
		// it had before, or none if it was just inflated.
		try {
			JSONObject jb = data.getJSONObject(position);
			String imgUrl = JSONUtils.getString(jb, "image", "");
			imageLoader.display(holder.image, imgUrl);
			convertView.setOnClickListener(new HomeTopPagerItemClickListener(
					this, jb));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	ItemClick itemClickListener;

	public void setItemClickListener(ItemClick listener) {
		itemClickListener = listener;
	}

	@Override
	public int getCount() {
		// A null array counts as zero pages.
		return data == null ? 0 : data.length();
	}


	/**
	 * Told which banner was tapped.
	 */
	public interface ItemClick {
		void onItemClick(Bannerbean bean);
	}

	/**
	 * The image of one banner page. HomeTopPagerAdapter sets it, since the page's root is the image.
	 */
	static class ViewHolder {
		ImageView image;
		final HomeTopPagerAdapter adapter;

		ViewHolder(HomeTopPagerAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
