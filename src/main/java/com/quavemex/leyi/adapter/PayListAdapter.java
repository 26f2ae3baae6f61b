/*
 * Turns a list of bills into timeline rows for a ListView. getView reuses or inflates a row and
 * reads the bill at that position. It picks the row's four timeline images from the read flag and
 * the status, then rebuilds the row's content block through TitleMsgLayoutUtils. Fee lines and the
 * pay button get click listeners that are handed this adapter and the bill. setData swaps the list
 * and triggers a redraw, so callers must not call getView with a position from the old list.
 */
package com.quavemex.leyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.accountgetall.Datum;
import com.quavemex.leyi.bean.accountgetall.Detail;
import com.quavemex.leyi.tools.TimeLineUtils;
import com.quavemex.leyi.tools.TitleMsgLayoutUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class PayListAdapter extends BaseAdapter{

	BaseActivity activity;
	/**
	 * Shared by all getView calls; it points only at the holder of the row being bound.
	 */
	private ViewHolder holder;
	
	private List<Datum> data;
	
	private LayoutInflater inflater;
	TitleMsgLayoutUtils titleMsgUtils;
	private boolean paidMode;
	
	/**
	 * Four resource ids, in this order: dot image, icon image, background, arrow image.
	 */
	private int[] lineStyleRes;
	
	public PayListAdapter(BaseActivity activity, List<Datum> data,boolean paidMode){
		this.activity = activity;
		this.data = data;
		this.paidMode = paidMode;
		inflater = LayoutInflater.from(activity);
		titleMsgUtils =new TitleMsgLayoutUtils(activity);
	}
	
	
	/**
	 * Fails for a position outside 0..size-1, as List.get does.
	 */
	public Datum getDatum(int position){
		return data.get(position);
	}
	
	/**
	 * Package-private. The click listeners built in getView receive this adapter rather than the
	 * listener itself.
	 */
	OnPayClick payClickListener;
	public void setPayClickListener(OnPayClick onPayClick)
	{
		this.payClickListener = onPayClick;
	}
	
	/**
	 * Replaces the list outright, without copying it, and asks the ListView to rebind every
	 * visible row.
	 */
	public void setData(List<Datum> data,boolean paidMode){
		this.data = data;
		this.paidMode = paidMode;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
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
		// A null convertView means a fresh row, whose holder is stored as the tag. A recycled row
		// returns the holder it was tagged with.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.layout_time_line_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final Datum datum = getDatum(position);
		
		
		// Only status 1 shows the paid marker. Any other status, 0 or 2 for example, hides it.
		if(datum.getStatus()==1){
			holder.tvPaied.setVisibility(View.VISIBLE);
			lineStyleRes = TimeLineUtils.getTimelineResources("account_paied");
		}else{
			holder.tvPaied.setVisibility(View.GONE);
			lineStyleRes = TimeLineUtils.getTimelineResources("account");
		}
		
		//这里判断帐单是否已读
		final boolean isRead = datum.getmRead() == 1;
		// This value replaces the array chosen just above and is the one the rows actually use.
		// The key is the read flag as text, e.g. "1", plus whether the status is 0.
		lineStyleRes = TimeLineUtils.getAccountTimelineResources("account", datum.getmRead()+"", datum.getStatus()==0 );
		
		
		holder.ivTimeLineDot.setImageResource(lineStyleRes[0]);
		holder.ivTimeLineIcon.setImageResource(lineStyleRes[1]);
		holder.linTimeLineBg.setBackgroundResource(lineStyleRes[2]);
		holder.ivTimeLineArrow.setImageResource(lineStyleRes[3]);
		
		holder.tvTime.setText(datum.getTime());
		holder.tvTitle.setText(datum.getTitle());
		
		// A recycled row still holds the previous bill's lines, so they are cleared before new
		// ones are added.
		holder.linContent.removeAllViews();
		titleMsgUtils.addTitleMsgLayout(holder.linContent, true, null, "就诊人",datum.getName());
		titleMsgUtils.addTitleMsgLayout(holder.linContent, true, null, "医院",datum.getHospital());
		
		List<Detail> detailList = datum.getDetails();
		// Each fee line is clickable and carries the bill and its read flag. Getting a null
		// details list here would throw.
		for(Detail detail : detailList){
			titleMsgUtils.addTitleMsgLayout(holder.linContent, true, new PayDetailClickListener(this, detail, datum, isRead), detail.getName(),"￥"+detail.getTotal());
		}
		titleMsgUtils.addTitleMsgLayout(holder.linContent, true, null, "医保报销","￥"+datum.getInsurance());
		
		// Status 0 ends the row with the amount due and a pay button. Every other status shows the
		// total as "实际支付" (actual payment).
		if(datum.getStatus()==0){
			titleMsgUtils.addTitleButtonLayout(holder.linContent, false, new PayOrderClickListener(this, datum), "￥"+datum.getNeedPay(),activity.getResources().getString(R.string.pay));
		}else{
			titleMsgUtils.addMainColorMsgLayout(holder.linContent, false, null, "实际支付","￥"+datum.getTotal());
		}
		
		return convertView;
	}

	
	

	/**
	 * Told which bill's pay button was tapped.
	 */
	public interface OnPayClick {
		void onPayClick(Datum datum);
	}

	static class ViewHolder {

		@InjectView(R.id.ivTimeLineDot) ImageView ivTimeLineDot;
		@InjectView(R.id.tvTime) TextView tvTime;
		@InjectView(R.id.ivTimeLineIcon) ImageView ivTimeLineIcon;
		@InjectView(R.id.tvTitle) TextView tvTitle;
		@InjectView(R.id.ivTimeLineArrow) ImageView ivTimeLineArrow;
		@InjectView(R.id.linContent) LinearLayout linContent;
		@InjectView(R.id.linTimeLineBg) LinearLayout linTimeLineBg;
		@InjectView(R.id.tvPaied) View tvPaied;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
