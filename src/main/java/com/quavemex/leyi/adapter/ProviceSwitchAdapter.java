/*
 * Lists province names as rows. The row whose text equals the selected name gets a white
 * background; every other row is transparent. setSelected only stores the name, so the highlight
 * changes at the next rebind.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ProviceSwitchAdapter extends BaseAdapter {
	
	/**
	 * The initial empty name matches no row unless the list holds an empty string.
	 */
	private String selectedName = "";
	private Context context;
	private List<String> provinces;
	
	public ProviceSwitchAdapter(Context context,List<String> provinces) {
		this.context = context;
		this.provinces = provinces;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * Does not call notifyDataSetChanged, so callers must trigger the redraw themselves. A null
	 * name makes the equals check in getView throw.
	 */
	public void setSelected(String name)
	{
		this.selectedName = name;
	}

	@Override
	public int getCount() {
		return provinces.size();
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	private ViewHolder holder;
	private LayoutInflater inflater;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// A new row is inflated without attaching it to the parent, and its holder is stored
			// as the tag for reuse.
			convertView = inflater.inflate(R.layout.item_dm_list_parent, parent,false);
			holder = new ViewHolder(this,convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTv.setText(provinces.get(position).toString());
		// Exact, case-sensitive string comparison decides the highlight.
		if(selectedName.equals(provinces.get(position).toString())){
			holder.mTv.setBackgroundColor(Color.WHITE);
		}else{
			holder.mTv.setBackgroundColor(Color.TRANSPARENT);
		}
		
		return convertView;
	}


	static class ViewHolder {

		@InjectView(R.id.tv) TextView mTv;
		/**
		 * Keeps the owning adapter, which is set once in the constructor.
		 */
		final ProviceSwitchAdapter adapter;
		ViewHolder(ProviceSwitchAdapter adapter, View view) {
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}
	}
}
