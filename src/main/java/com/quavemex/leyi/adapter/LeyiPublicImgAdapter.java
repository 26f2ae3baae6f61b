/*
 * Supplies pages for a banner pager from a JSON array of banner objects, each shown as an image
 * that BitmapUtils loads from the banner's "url" string. With more than one banner the page count
 * is Integer.MAX_VALUE and each page position is reduced modulo the array length, so the banners
 * cycle. Page views are tagged with their position so destroyItem can find and remove them. A
 * click reports the page position and its banner to the registered BannerClick.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.tools.JSONUtils;
import com.lidroid.xutils.BitmapUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeyiPublicImgAdapter extends BasePagerAdapter {
	JSONArray banners;
	LeyiPublicImgAdapter.BannerClick bannerClickListener;
	private BitmapUtils bitmapUtils;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * The inflater and bitmap loader are kept only when a context is given, and createBannerView
	 * uses the inflater on every call.
	 */
	public LeyiPublicImgAdapter(JSONArray banners, Context context,
			BitmapUtils bitmapUtils) {
		this.banners = banners;
		if (context != null) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.bitmapUtils = bitmapUtils;
		}
	}

	public View createBannerView(final ViewGroup container, final int position) {
		View view = this.inflater.inflate(R.layout.leyi_banner_img,
				null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv);

		// With no banners the inflated view is returned without being added to the container.
		if (banners == null || banners.length() == 0) {
			return view;
		}
		// Pages repeat endlessly, so map the page onto a banner index
		int realPosition = position % banners.length();

		// With three banners, page 7 maps to 7 % 3 = 1 and shows the second banner; a null banner
		// leaves the image unset.
		JSONObject object = getBanner(realPosition);
		if (object != null) {
			bitmapUtils.display(imageView, JSONUtils.getString(object, "url", ""));
		}

		container.addView(view);
		// destroyItem(ViewGroup, ...) matches on this Integer position tag, while the image view
		// carries the banner object itself.
		view.setTag(Integer.valueOf(position));
		imageView.setTag(object);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The banner index is recomputed against the array's length at click time, while
				// the listener receives the unreduced page position.
				if (bannerClickListener != null) {
					bannerClickListener.execute(position,
							getBanner(position % banners.length()));
				}
			}
		});
		return view;
	}

	/**
	 * Returns null when the array is null or when org.json rejects the index, either because it is
	 * out of range or because that element is not an object.
	 */
	public JSONObject getBanner(int position) {
		JSONObject obj = null;
		try {
			if (banners != null) {
				obj = banners.getJSONObject(position);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public int getPageCount() {
		return this.banners == null ? 0 : this.banners.length();
	}

	public void setBannerClickListener(
			LeyiPublicImgAdapter.BannerClick bannerClickListener) {
		this.bannerClickListener = bannerClickListener;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		if (container instanceof ImageView)
			((ImageView) container).setImageBitmap(null);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int count = container.getChildCount();
		for (int i = 0; i < count; ++i) {
			View view = container.getChildAt(i);
			if ((view != null)
					&& (view.getTag() != null)
					&& ((view.getTag() instanceof Integer))
					&& (((Integer) view.getTag()).intValue() == position)) {
				if ((view instanceof ImageView)) {
					((ImageView) view).setImageBitmap(null);
				}
				container.removeView(view);
			}
		}
	}

	// No banners give no pages and a single banner is shown once; otherwise the pager loops endlessly
	@Override
	public int getCount() {
		return getPageCount() > 1 ? Integer.MAX_VALUE : getPageCount();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createBannerView(container, position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is the match.
		return view == object;
	}

	public static abstract interface BannerClick {
		public abstract void execute(int position, JSONObject banner);
	}
}
