/*
 * Shows Datum entries as leyi_item_micro_station rows with a logo, title, level and address.
 * getView recycles rows through a tagged ViewHolder and loads the logo through a BitmapUtils built
 * with the hospital icon. It also sets a click listener that forwards the bound Datum to itemClick
 * when one is set. The list is fixed at construction, and itemClick can only be assigned from
 * inside this package.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.mslistbean.Datum;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiMsAdapter extends BaseAdapter {

	private BitmapUtils bitmapUtils;
	private List<Datum> items;
	private LayoutInflater inflater;
	private ViewHolder viewHolder;

	/**
	 * Package-private and has no setter here. It stays null unless code in the same package
	 * assigns it, and while it is null, taps are ignored.
	 */
	ItemClick itemClick;

	public LeyiMsAdapter(Context context, List<Datum> items) {
		this.items = items;
		bitmapUtils = BaseApplication.getBitmapUtils(context, R.drawable.icon_hospital);
		inflater = LayoutInflater.from(context);
	}

    public Datum getDatum(int position) {
		return items.get(position);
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
		
		if (convertView == null) {
			// With no recycled row, inflate one and cache its holder in the tag. Otherwise reuse
			// the cached holder. This holder takes only the view and keeps no reference to the
			// adapter.
			convertView = inflater.inflate(R.layout.leyi_item_micro_station, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final Datum datum = getDatum(position);

		bitmapUtils.display(viewHolder.mIv, datum.getLogo());
		viewHolder.tvName.setText(datum.getTitle());
		viewHolder.tvLevel.setText(datum.getLevel());
		viewHolder.tvDisc.setText(datum.getAddress());
		
		// A new listener on each bind makes a recycled row report the Datum it currently shows.
		// itemClick is checked at tap time.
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
	 * Told which row was tapped.
	 */
	public interface ItemClick {
		void onClick(Datum datum);
	}

	/**
	 * Caches the four row views. Their ids must match those in
	 * LeyiMsAdapter$ViewHolder$$ViewInjector.
	 */
	static class ViewHolder {
		@InjectView(R.id.iv)
		ImageView mIv;
		@InjectView(R.id.tvName)
		TextView tvName;
		@InjectView(R.id.tvLevel)
		TextView tvLevel;
		@InjectView(R.id.tvDisc)
		TextView tvDisc;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
