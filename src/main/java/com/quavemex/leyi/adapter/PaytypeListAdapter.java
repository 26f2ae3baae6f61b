/*
 * Lists online payment types for a ListView and marks one as selected. Each row shows the type's
 * logo, name and note. A check image shows whether the row's position equals selectedPosition. A
 * tap is passed to a PaytypeItemClickListener that holds this adapter and the row's position.
 * Callers change the selection through setSelectedPosition, which redraws the rows.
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
import com.quavemex.leyi.bean.skddetail.PayOnline;
import com.quavemex.leyi.tools.Utils;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class PaytypeListAdapter extends BaseAdapter {
	
	private Context context;
	OnItemClick itemClickListener;
	/**
	 * -1 means no row is selected, because no position equals it.
	 */
	private int selectedPosition = -1 ;
	
	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Any value is accepted without range checks. One outside 0..getCount()-1 simply leaves every
	 * row unselected.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	private List<PayOnline> payOnlines;

	private BitmapUtils logoLoader;
	
	
	public PaytypeListAdapter(Context context, List<PayOnline> payOnlines) {
		this.context = context;
		this.payOnlines = payOnlines;
		logoLoader = BaseApplication.getBitmapUtils(context,R.drawable.icon_hospital);
		// The inflater is set here although its field is declared further down.
		inflater = LayoutInflater.from(context);
	}
	
	public void setOnItemClickListener(OnItemClick itemClickListener){
		this.itemClickListener = itemClickListener;
	}
	
	public PayOnline getPayOnline(int position) {
		return payOnlines.get(position);
	}

	@Override
	public int getCount() {
		return payOnlines.size();
	}

	@Override
	public Object getItem(int position) {
		return getPayOnline(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	private ViewHolder holder;
	private LayoutInflater inflater;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// New rows are inflated against the parent with attachToRoot false, and their holder is
		// stored as the tag. Reused rows return the holder from the tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_paytype_list, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final PayOnline payOnline = getPayOnline(position);
		// Only a non-empty logo address is passed to the loader; without one the image is cleared.
		if(!Utils.isEmpty(payOnline.getLogo())){
			logoLoader.display(holder.img, payOnline.getLogo());
		}else{
			// Clearing is needed because a recycled row would otherwise keep showing the previous
			// type's logo.
			holder.img.setImageDrawable(null);
		}
		
		holder.title.setText(payOnline.getName());
		holder.subtitle.setText(payOnline.getNote());
		
		// The choose image is applied as a background, so every call resets the image the recycled
		// row had.
		if(position == getSelectedPosition()){
			holder.ivArrow.setBackgroundResource(R.drawable.icon_choosepatient);
		}else{
			holder.ivArrow.setBackgroundResource(R.drawable.icon_unchoose);
		}
		
		// A new listener goes on every bind, replacing the one the recycled row carried for its
		// old position.
		convertView.setOnClickListener(new PaytypeItemClickListener(this, position));
		
		return convertView;
	}
	

	/**
	 * Told which payment type row was tapped, by its position in the adapter.
	 */
	public interface OnItemClick {
		void onItemClick(int position);
	}

	static class ViewHolder {

		@InjectView(R.id.img) ImageView img;
		@InjectView(R.id.title) TextView title;
		@InjectView(R.id.subtitle) TextView subtitle;
		@InjectView(R.id.ivArrow) ImageView ivArrow;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
