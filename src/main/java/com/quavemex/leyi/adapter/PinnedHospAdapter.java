/*
 * Shows a list of hospitals as rows. Each row has a name, level, address and image, plus badges
 * for the services the hospital offers. getView binds one row per call. It reuses a recycled row's
 * holder from its tag. It resets the letter header and the badges before applying this hospital's
 * values, so nothing stale remains. setData swaps in a new list and redraws.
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
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * 医院-医院
 */
public class PinnedHospAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<Datum> datums;
	/**
	 * Shared across getView calls and valid only for the row currently being bound.
	 */
	private ViewHolder holder;
	
	private BitmapUtils imageLoader;
	
	public PinnedHospAdapter(Context context, List<Datum> datums){
		this.context = context;
		this.datums = datums;
		// Every row's image is loaded through this loader, which is set up with icon_hospital.
		imageLoader = BaseApplication.getBitmapUtils(context,R.drawable.icon_hospital);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Throws for positions outside the current list, as List.get does.
	 */
	public Datum getDatum(int position) {
		return datums.get(position);
	}
	
	/**
	 * Stores the given list itself, not a copy, then asks the ListView to rebind its rows.
	 */
	public void setData(List<Datum> datums){
		this.datums = datums;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return datums.size();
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
			// Inflated with a null root, so the parent's layout params are not applied to the
			// row's root view.
			convertView = inflater.inflate(R.layout.pinned_item_hosp, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final Datum datum = getDatum(position);
		
		// Every row is a hospital row, so the body is always shown and the letter header is always
		// hidden.
		holder.layoutHosp.setVisibility(View.VISIBLE);
		holder.tvLetter.setVisibility(View.GONE);
		
		holder.tvTitle.setText(datum.getName());
		holder.tvLevel.setText(datum.getLevel());
		holder.tvContent.setText(datum.getAddress());
		
		imageLoader.display(holder.iv, datum.getImage());
		
		// Badges are hidden first, since a recycled row may show another hospital's. A count above
		// zero shows its badge, and the registration badge shows when either ticket or registered
		// is positive.
		holder.ivReg.setVisibility(View.GONE);
		holder.ivQueue.setVisibility(View.GONE);
		holder.ivAssay.setVisibility(View.GONE);
		holder.ivPay.setVisibility(View.GONE);
		// With no service object, all four badges stay hidden. Example: ticket 0 and registered 2
		// show the registration badge. A queue of 0 leaves the queue badge hidden.
		if(datum.getService()!=null){
			int ticket = datum.getService().getTicket();
			int registered = datum.getService().getRegistered();
			int queue = datum.getService().getQueue();
			int assay = datum.getService().getAssay();
			int account = datum.getService().getAccount();

			if(ticket>0 || registered>0) holder.ivReg.setVisibility(View.VISIBLE);
			if(queue>0) holder.ivQueue.setVisibility(View.VISIBLE);
			if(assay>0) holder.ivAssay.setVisibility(View.VISIBLE);
			if(account>0) holder.ivPay.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}


	static class ViewHolder {

		@InjectView(R.id.tvLetter) TextView tvLetter;
		@InjectView(R.id.iv) ImageView iv;
		@InjectView(R.id.tvLevel) TextView tvLevel;
		@InjectView(R.id.tvTitle) TextView tvTitle;
		@InjectView(R.id.tvContent) TextView tvContent;
		@InjectView(R.id.tvDist) TextView tvDist;
		@InjectView(R.id.line) View line;

		@InjectView(R.id.layoutHosp) View layoutHosp;
		@InjectView(R.id.ivIsopen) ImageView ivIsopen;
		@InjectView(R.id.ivReg) TextView ivReg;
		@InjectView(R.id.ivQueue) TextView ivQueue;
		@InjectView(R.id.ivPay) TextView ivPay;
		@InjectView(R.id.ivAssay) TextView ivAssay;


		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
