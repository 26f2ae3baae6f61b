/*
 * Shows SearchHospData results as leyi_item_hosp rows: name, an optional distance, address, and an
 * image loaded through a BitmapUtils built with the hospital icon. getView recycles rows through a
 * tagged ViewHolder. It then picks which of three divider views to show from the row's position
 * and the total count, so the block gets a top line and a full bottom line, with inset lines
 * between rows. The list is fixed at construction.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.sh.SearchHospData;
import com.quavemex.leyi.tools.Utils;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiHospImgAdapter extends BaseAdapter {

	private BitmapUtils bitmapUtils;
	private List<SearchHospData> items;
	private LayoutInflater inflater;
	/**
	 * Holds the holder for the row being bound in the latest getView call. It is overwritten on
	 * every call.
	 */
	private ViewHolder viewHolder;

	public LeyiHospImgAdapter(Context context, List<SearchHospData> items) {
		this.items = items;
		bitmapUtils = BaseApplication.getBitmapUtils(context, R.drawable.icon_hospital);
		inflater = LayoutInflater.from(context);
	}
	
	public SearchHospData getHospData(int position) {
		return items.get(position);
	}
	
	@Override
	public int getCount() {
		// getView also reads this count to choose dividers, so it must reflect the list that is
		// being drawn.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getHospData(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// With no recycled row, inflate one and cache its holder in the tag. Otherwise reuse the
		// holder already cached on the recycled row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.leyi_item_hosp, parent, false);
			viewHolder = new ViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final SearchHospData data = getHospData(position);
		viewHolder.mTvName.setText(data.getName());
		
		
		// A row without a distance hides the view entirely instead of showing blank text. The else
		// branch sets VISIBLE again because a recycled row may come back hidden.
		if (Utils.isEmpty(data.getDist())) {
			viewHolder.mTvDist.setVisibility(View.GONE);
		} else {
			viewHolder.mTvDist.setText(data.getDist());
			viewHolder.mTvDist.setVisibility(View.VISIBLE);
		}
		
		viewHolder.mTvDisc.setText(data.getAddress());

		bitmapUtils.display(viewHolder.mIv, data.getImage());

		// Top divider only on the first row; full bottom divider on the last row, inset one otherwise
		if (getCount() == 1) {
			// A single row is both first and last, so it gets the top line and the full bottom
			// line, and the inset line is hidden.
			viewHolder.lineup.setVisibility(View.VISIBLE);
			viewHolder.lineDownFull.setVisibility(View.VISIBLE);
			viewHolder.lineDownPart.setVisibility(View.GONE);
		} else if (position == 0) {
			viewHolder.lineup.setVisibility(View.VISIBLE);
			viewHolder.lineDownPart.setVisibility(View.VISIBLE);
			viewHolder.lineDownFull.setVisibility(View.GONE);
		} else if (position == getCount() - 1){
			viewHolder.lineup.setVisibility(View.GONE);
			viewHolder.lineDownPart.setVisibility(View.GONE);
			viewHolder.lineDownFull.setVisibility(View.VISIBLE);
		} else {
			// Middle rows show only the inset line below them.
			viewHolder.lineup.setVisibility(View.GONE);
			viewHolder.lineDownFull.setVisibility(View.GONE);
			viewHolder.lineDownPart.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	/**
	 * Caches the row's views, including the three dividers switched on and off in getView.
	 */
	static class ViewHolder {
		@InjectView(R.id.iv)
		ImageView mIv;
		@InjectView(R.id.tvName)
		TextView mTvName;
		@InjectView(R.id.tvDist)
		TextView mTvDist;
		@InjectView(R.id.tvDisc)
		TextView mTvDisc;
		@InjectView(R.id.lineup)
		View lineup;
		@InjectView(R.id.lineDownFull)
		View lineDownFull;
		@InjectView(R.id.lineDownPart)
		View lineDownPart;
		final LeyiHospImgAdapter adapter;

		ViewHolder(LeyiHospImgAdapter adapterParam, View view) {
			adapter = adapterParam;
			ButterKnife.inject(this, view);
		}
	}
}
