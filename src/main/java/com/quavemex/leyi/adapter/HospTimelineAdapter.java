/*
 * Shows a hospital visit timeline from a list of Datum entries, each holding a time and an Item.
 * getView asks TimeLineUtils for a set of four drawables that matches the item's module and fills
 * in the time and title. It then rebuilds the content block as three labelled rows through
 * TitleMsgLayoutUtils. Each bind attaches a HospTimelineItemClickListener built from this adapter
 * and the entry. The ItemClick listener set by setItemClickListener sits in a package-visible
 * field beside it. setItems replaces the list and refreshes the rows.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.hosptimeline.Datum;
import com.quavemex.leyi.bean.hosptimeline.Item;
import com.quavemex.leyi.tools.TimeLineUtils;
import com.quavemex.leyi.tools.TitleMsgLayoutUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class HospTimelineAdapter extends BaseAdapter {

	private List<Datum> items;
	private Context context;

	/**
	 * Holder of the row bound most recently, reassigned on each getView.
	 */
	private ViewHolder holder;
	private BitmapUtils imageLoader;

	private TitleMsgLayoutUtils titleMsgUtils;
	private LayoutInflater inflater;

	public HospTimelineAdapter(Context context, List<Datum> items) {
		super();
		this.context = context;
		this.items = items;
		imageLoader = BaseApplication.getBitmapUtils(context,
				R.drawable.icon_hospital);
		inflater = LayoutInflater.from(context);
		titleMsgUtils = new TitleMsgLayoutUtils(context);
	}

	public Datum getDatum(int position) {
		return items.get(position);
	}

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.layout_time_line_item, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Datum datum = getDatum(position);
		Item item = datum.getItem();
		int[] timelineResources = null;
		// Module names are matched case-sensitively. Account_settle and Account_pending both map
		// to the account resources. An unmatched module leaves the array null, so the row keeps
		// the drawables it had when recycled.
		if (item.getModule().equals("Registered")) {
			timelineResources = TimeLineUtils.getTimelineResources("registered");
		} else if (item.getModule().equals("Assay")) {
			timelineResources = TimeLineUtils.getTimelineResources("assay");
		} else if (item.getModule().equals("Account_settle")) {
			timelineResources = TimeLineUtils.getTimelineResources("account");
		} else if (item.getModule().equals("Account_pending")) {
			timelineResources = TimeLineUtils.getTimelineResources("account");
		}

		// Indexes 0 to 3 are read as dot, icon, background and arrow, so a non-empty array must
		// hold at least four entries.
		if (timelineResources != null && timelineResources.length > 0) {
			holder.ivTimeLineDot.setImageResource(timelineResources[0]);
			holder.ivTimeLineIcon.setImageResource(timelineResources[1]);
			holder.linTimeLineBg.setBackgroundResource(timelineResources[2]);
			holder.ivTimeLineArrow.setImageResource(timelineResources[3]);
		}

		holder.tvTime.setText(datum.getTime());
		holder.tvTitle.setText(item.getTitle());
		// The arrow is made visible on every bind, so this adapter leaves no row with it hidden.
		holder.ivTimeLineArrow.setVisibility(View.VISIBLE);
		// Clearing first matters because the labelled rows are added on every bind; without it a
		// recycled row would stack rows from earlier entries.
		holder.linContent.removeAllViews();
		titleMsgUtils.addTitleMsgLayout(holder.linContent, true, null,
				new String[] { "就诊人", item.getPatient() });
		titleMsgUtils.addTitleMsgLayout(holder.linContent, true, null,
				new String[] { "就诊日期", item.getDate() });
		titleMsgUtils.addTitleMsgLayout(holder.linContent, false, null,
				new String[] { "就诊医院", item.getAddress() });
		// The listener is replaced on each bind, so a recycled row reports its current entry.
		convertView.setOnClickListener(new HospTimelineItemClickListener(this,
				datum));
		return convertView;
	}

	ItemClick itemClickListener;

	public void setItemClickListener(ItemClick listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Told which timeline row was tapped: the row, the view tapped in it (the row itself), its entry
	 * and its position.
	 */
	public interface ItemClick {
		void onItemClick(View item, View widget, Datum data, int position);
	}

	static class ViewHolder {
		@InjectView(R.id.ivTimeLineDot) ImageView ivTimeLineDot;
		@InjectView(R.id.tvTime) TextView tvTime;
		@InjectView(R.id.ivTimeLineIcon) ImageView ivTimeLineIcon;
		@InjectView(R.id.tvTitle) TextView tvTitle;
		@InjectView(R.id.ivTimeLineArrow) ImageView ivTimeLineArrow;
		@InjectView(R.id.linContent) LinearLayout linContent;
		@InjectView(R.id.linTimeLineBg) LinearLayout linTimeLineBg;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
