/*
 * Lists doctor Datum records in item_dr rows, showing name, hospital with title, and an avatar
 * loaded through BitmapUtils. getView recycles rows through a tagged ViewHolder. It gives each
 * bound row a fresh click listener that forwards that row's Datum to the ItemClick set with
 * setItemClick. setItems swaps the list and triggers a redraw.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.infodrlist.Datum;
import com.quavemex.leyi.view.CircleImageView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiInfoDrAdapter extends BaseAdapter {

	private BitmapUtils bitmapUtils;
	private List<Datum> items;
	private LayoutInflater inflater;
	private Context context;
	private ViewHolder viewHolder;
	
	/**
	 * Read when a row is tapped, not when it is bound, so a listener set or cleared after rows are
	 * drawn still takes effect. While it is null, taps do nothing.
	 */
	ItemClick itemClick;
	
	public LeyiInfoDrAdapter(Context context, List<Datum> items) {
        super();
        this.context = context;
        this.items = items;
        bitmapUtils = BaseApplication.getBitmapUtils(context, R.drawable.doctor);
        inflater = LayoutInflater.from(context);
    }
	
	public Datum getDatum(int position) {
		return items.get(position);
	}
	
	public void setItemClick(ItemClick itemClick) {
		this.itemClick = itemClick;
    }
	
	/**
	 * Stores the new list reference as is and notifies observers so every visible row is rebound.
	 */
	public void setItems(List<Datum> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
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
		
		// With no recycled row, inflate item_dr, bind its views once and cache the holder in the
		// tag. Otherwise reuse the cached holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_dr, parent, false);
			viewHolder = new ViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final Datum datum = getDatum(position);
		viewHolder.mTvName.setText(datum.getName());
		// Hospital and title share one line with two spaces between them. The layout's tvTitle
		// view is never set by this adapter.
		viewHolder.mTvDisc.setText(datum.getHospital() + "  " + datum.getTitle());

		bitmapUtils.display(viewHolder.mIv, datum.getAvatar());

		// Each bind replaces the row's previous listener, so a recycled row reports the Datum it
		// shows now, not the one it was inflated for. datum is final so the anonymous listener can
		// capture it.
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
	 * Told which doctor row was tapped.
	 */
	public interface ItemClick {
		void onClick(Datum datum);
	}

	/**
	 * Caches the three row views this adapter fills.
	 */
	static class ViewHolder {
		@InjectView(R.id.iv)
		CircleImageView mIv;
		@InjectView(R.id.tvName)
		TextView mTvName;
		@InjectView(R.id.tvDisc)
		TextView mTvDisc;
		final LeyiInfoDrAdapter adapter;

		ViewHolder(LeyiInfoDrAdapter adapterParam, View view) {
			adapter = adapterParam;
			ButterKnife.inject(this, view);
		}
	}
}
