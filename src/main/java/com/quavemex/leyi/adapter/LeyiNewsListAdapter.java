/*
 * Lists news Datum entries in leyi_img_title_subtitle rows with a picture, title and subtitle.
 * getView recycles rows through a tagged ViewHolder and shows the thumbnail image, or the cover
 * image when there is no thumbnail. It attaches a per-row click listener that passes the bound
 * Datum to the ItemClick from setItemClick. setItems replaces the list and redraws.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.newslist.Datum;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiNewsListAdapter extends BaseAdapter {

	private BitmapUtils bitmapUtils;
	private List<Datum> items;
	private LayoutInflater inflater;
	private Context context;
	private ViewHolder viewHolder;

	/**
	 * Read when a row is tapped, so it can be set before or after rows are drawn. While it is
	 * null, taps are ignored.
	 */
	ItemClick itemClick;
	
	public LeyiNewsListAdapter(Context context, List<Datum> items) {
        super();
        this.context = context;
        this.items = items;
        // The BitmapUtils here is built with a color resource, where the other adapters pass a
        // drawable.
        bitmapUtils = BaseApplication.getBitmapUtils(context, R.color.word_dark_gray_color);
        inflater = LayoutInflater.from(context);
    }
	
	public Datum getDatum(int position) {
		return items.get(position);
	}
	
	public void setItemClick(ItemClick itemClick) {
		this.itemClick = itemClick;
    }
	
	/**
	 * Stores the new list reference and notifies observers so visible rows are rebound. Passing
	 * null leaves zero rows.
	 */
	public void setItems(List<Datum> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDatum(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// With no recycled row, inflate one and cache its holder in the tag. Otherwise reuse the
		// cached holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.leyi_img_title_subtitle, parent, false);
			viewHolder = new ViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final Datum datum = getDatum(position);
		// TextUtils.isEmpty is true for null and for zero length, so a missing or blank thumbnail
		// falls back to the cover. For example, thumbImg null with coverImg set shows the cover,
		// and a non-empty thumbImg is always preferred.
		if (TextUtils.isEmpty(datum.getThumbImg())) {
			bitmapUtils.display(viewHolder.mImg, datum.getCoverImg());
		} else {
			bitmapUtils.display(viewHolder.mImg, datum.getThumbImg());
		}
		viewHolder.mTitle.setText(datum.getTitle());
		viewHolder.mSubtitle.setText(datum.getSubTitle());

		// Rebinding replaces the listener, so a recycled row passes on the Datum it now displays,
		// not an older one.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClick != null) {
					itemClick.onClick(datum);
				}
			}
		});
		
		return convertView;
	}

	/**
	 * Told which news row was tapped.
	 */
	public interface ItemClick {
		void onClick(Datum datum);
	}

	/**
	 * Caches the row's picture and two text views.
	 */
	static class ViewHolder {
		@InjectView(R.id.img)
		ImageView mImg;
		@InjectView(R.id.title)
		TextView mTitle;
		@InjectView(R.id.subtitle)
		TextView mSubtitle;
		final LeyiNewsListAdapter adapter;

		ViewHolder(LeyiNewsListAdapter adapterParam, View view) {
			adapter = adapterParam;
			ButterKnife.inject(this, view);
		}
	}
}
