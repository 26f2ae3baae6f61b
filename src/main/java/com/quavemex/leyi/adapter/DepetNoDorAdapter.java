/*
 * Adapts a list of hospital records to a list view and shows only the first five, each as a row
 * with name, level, address, picture and service icons. The caller supplies the list at
 * construction and can swap it through setData, which triggers a redraw. getView reads each record
 * through getDatum and binds it into a row whose views are held by a ViewHolder. That holder is
 * stored as the row's tag, so recycled rows skip the view lookups.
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
import com.quavemex.leyi.bean.intellDepartList.Datum;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class DepetNoDorAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<Datum> data;
	private BitmapUtils imageLoader;
	/**
	 * Holder of the row most recently bound in getView; it only means something during a single
	 * getView call.
	 */
	private ViewHolder holder;
	
	public DepetNoDorAdapter(Context context,List<Datum> data) {
		this.context = context;
		this.data = data;
		imageLoader = BaseApplication.getBitmapUtils(context,
				R.drawable.icon_hospital);
		inflater = LayoutInflater.from(context);
	}
	
	public Datum getDatum(int position){
		return data.get(position);
	}
	
	public void setData(List<Datum> data) {
		this.data = data;
		notifyDataSetChanged();
	}
	
	// Shows at most five entries
	@Override
	public int getCount() {
		// For example, 8 records give 5 rows and 3 records give 3; getDatum still indexes the full
		// list.
		return data.size()<5?data.size():5;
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
			convertView = inflater.inflate(R.layout.pinned_item_hosp, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		Datum datum = getDatum(position);
		// Every bind shows layoutHosp and hides tvLetter, so a recycled row never keeps a
		// different visibility from earlier use.
		holder.layoutHosp.setVisibility(View.VISIBLE);
		holder.tvLetter.setVisibility(View.GONE);
		holder.tvTitle.setText(datum.getName());
		holder.tvLevel.setText(datum.getLevel());
		holder.tvContent.setText(datum.getAddress());
		// The picture is fetched by the shared BitmapUtils, which the constructor set up with the
		// icon_hospital drawable.
		imageLoader.display(holder.iv, datum.getImage());
		// The service icons are hidden first, since a recycled row may show another hospital's;
		// with no service block they stay hidden.
		holder.ivReg.setVisibility(View.GONE);
		holder.ivQueue.setVisibility(View.GONE);
		holder.ivAssay.setVisibility(View.GONE);
		holder.ivPay.setVisibility(View.GONE);
		if(datum.getService() != null){
			int ticket = datum.getService().getTicket();
			int registered = datum.getService().getRegistered();
			int queue = datum.getService().getQueue();
			int assay = datum.getService().getAssay();
			int account = datum.getService().getAccount();
			
			// Registration shows when either count is positive; for example, ticket 0 and
			// registered 2 show it. A count of zero or below leaves its icon hidden.
			if(ticket > 0 || registered >0){
				holder.ivReg.setVisibility(View.VISIBLE);
			}
			if(queue > 0){
				holder.ivQueue.setVisibility(View.VISIBLE);
			}
			if(assay > 0){
				holder.ivAssay.setVisibility(View.VISIBLE);
			}
			if(account > 0){
				holder.ivPay.setVisibility(View.VISIBLE);
			}
			
		}
		
		return convertView;
	}


	static class ViewHolder {
		@InjectView(R.id.tvLetter)
		TextView tvLetter;
		@InjectView(R.id.iv)
		ImageView iv;
		@InjectView(R.id.tvLevel)
		TextView tvLevel;
		@InjectView(R.id.tvTitle)
		TextView tvTitle;
		@InjectView(R.id.tvContent)
		TextView tvContent;
		@InjectView(R.id.tvDist)
		TextView tvDist;
		@InjectView(R.id.line)
		View line;
		@InjectView(R.id.layoutHosp)
		View layoutHosp;
		@InjectView(R.id.ivIsopen)
		ImageView ivIsopen;
		@InjectView(R.id.ivReg)
		TextView ivReg;
		@InjectView(R.id.ivQueue)
		TextView ivQueue;
		@InjectView(R.id.ivPay)
		TextView ivPay;
		@InjectView(R.id.ivAssay)
		TextView ivAssay;

		ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}
	}
}
