/*
 * Shows a list of parent entries, one per row, and highlights a single selected row. The selection
 * is an index kept in selectedPosition. setSelectedPosition and setData both cause a redraw, and
 * getView compares each position with the index to choose the row's background.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.sd.Datum;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class DmParentListAdapter extends BaseAdapter {
	private Context context;
	private List<Datum> data;
	private LayoutInflater inflater;
	private ViewHolder holder;
	/**
	 * Index of the highlighted row. It defaults to 0, so the first row is highlighted until the
	 * selection is changed.
	 */
	private int selectedPosition;

	public DmParentListAdapter(Context context, List<Datum> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}


	public void setData(List<Datum> data) {
		this.data = data;
		// The selection is kept across reloads; it falls back to the first row only when the new
		// list is too short for it.
		if (selectedPosition >= getCount()) {
			// For example, a selection of 4 with a new list of 3 rows becomes 0. A null or empty
			// list also resets the selection to 0, because getCount is then 0.
			setSelectedPosition(0);
		}
		notifyDataSetChanged();
	}
	
	public Datum getDatum(int position){
		return data.get(position);
	}
	
	@Override
	public int getCount() {
		return data==null?0: data.size();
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
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_dm_list_parent,parent,false);
			holder = new ViewHolder(this,convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Datum datum = getDatum(position);
		holder.mTv.setText(datum.getParent());
		// The selected row gets word_white_color as its background and every other row gets trans.
		// Both are set on each bind, so a recycled row loses any old highlight.
		int id = selectedPosition == position?R.color.word_white_color:R.color.trans;
		convertView.setBackgroundColor(context.getResources().getColor(id));
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tv)
		TextView mTv;
		final DmParentListAdapter adapter;

		ViewHolder(DmParentListAdapter adapter, View view) {
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}
	}
}
