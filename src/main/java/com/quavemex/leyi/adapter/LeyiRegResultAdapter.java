/*
 * Lists key/value items as rows in one of three forms: a status line joining key and value, a
 * blank spacer for the key "line", or a title and message pair. Rows are recycled through a
 * ViewHolder stored in the row's tag. While rows are drawn, the value of an item flagged copy == 1
 * is recorded in copyValue.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.tktdetail.Item;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiRegResultAdapter extends BaseAdapter {

	private List<Item> items;
	private LayoutInflater inflater;
	private ViewHolder holder;
	/**
	 * Set only from getView, so it stays null until a row whose item has copy == 1 has been drawn.
	 */
	private String copyValue;

	public LeyiRegResultAdapter(Context context, List<Item> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public Item getItemAt(int postion){
		return items.get(postion);
	}
	public void setCopyValue(String copyValue){
		this.copyValue = copyValue;
	}
	@Override
	public int getCount() {
		return items.size();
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
			convertView = inflater.inflate(R.layout.leyi_item_reg_result, parent,false);
			holder = new ViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		Item item = getItemAt(position);
		// Each branch sets the visibility of all three parts because a recycled row may still show
		// the previous item's form.
		if(item.getCopy() == 1){
			setCopyValue(item.getValue());
		}
		if(item.getBg() == 1){
			holder.mBlank.setVisibility(View.GONE);
			holder.content.setVisibility(View.GONE);
			holder.mTvStatus.setVisibility(View.VISIBLE);
			holder.mTvStatus.setText(item.getKey()+" "+item.getValue());
		}else if(item.getKey().equals("line")){
			holder.mBlank.setVisibility(View.VISIBLE);
			holder.mTvStatus.setVisibility(View.GONE);
			holder.content.setVisibility(View.GONE);
		}else{
			holder.mBlank.setVisibility(View.GONE);
			holder.mTvStatus.setVisibility(View.GONE);
			holder.content.setVisibility(View.VISIBLE);
			holder.mTvTitle.setText(item.getKey());
			holder.mTvMsg.setText(item.getValue());
		}
		return convertView;
	}


	static class ViewHolder {
		@InjectView(R.id.tvStatus)
		 TextView mTvStatus;

		@InjectView(R.id.tvLayoutTitle)
		 TextView mTvTitle;

		@InjectView(R.id.tvLayoutMsg)
		 TextView mTvMsg;

		@InjectView(R.id.blank)
		 TextView mBlank;

		@InjectView(R.id.content)
		 View content;
		final LeyiRegResultAdapter adapter;

		/**
		 * ButterKnife.inject fills the annotated fields from the row view by id.
		 */
		ViewHolder(LeyiRegResultAdapter adapter, View v) {
		this.adapter = adapter;
			ButterKnife.inject(this, v);
		}
	}
}
