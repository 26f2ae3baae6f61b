/*
 * Shows a list of items as rows holding each item's name. setData replaces the list and redraws
 * the view. getView reuses the holder stored as each row's tag, so a recycled row only has its
 * text reset.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.sd.Item;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class DmChildListAdapter extends BaseAdapter {
	private Context context;
	private List<Item> data;
	private LayoutInflater inflater;
	private ViewHolder holder;

	public DmChildListAdapter(Context context, List<Item> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}
	
	public Item getItemAt(int position) {
		return data.get(position);
	}

	public void setData(List<Item> data) {
		this.data = data;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list yields no rows, so the adapter can be built with null and filled later
		// through setData.
		return data == null?0:data.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Passing parent with attach set to false lets the row take its layout parameters from
			// the list without being added to it, since the list view adds the row itself.
			convertView = inflater.inflate(R.layout.item_dm_list_child,parent,false);
			holder = new ViewHolder(this,convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Item item = getItemAt(position);
		holder.mTv.setText(item.getName());
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tv)
		TextView mTv;
		final DmChildListAdapter adapter;

		ViewHolder(DmChildListAdapter adapter, View view) {
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}
	}
}
