/*
 * Renders registration tickets as timeline rows. For each row, getView picks dot, icon, background
 * and arrow images from the ticket's read flag through TimeLineUtils. It sets the status and date,
 * then rebuilds the row's detail block with four title/message lines through TitleMsgLayoutUtils.
 * Rows are recycled through a ViewHolder kept in the view's tag, and setTickets swaps the list and
 * triggers a redraw.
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
import com.quavemex.leyi.bean.queuelist.tktlist.Tkt;
import com.quavemex.leyi.tools.TimeLineUtils;
import com.quavemex.leyi.tools.TitleMsgLayoutUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class MyRegsAdapter extends BaseAdapter {

	/**
	 * May be null; getCount then reports no rows.
	 */
	private List<Tkt> tickets;
	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;

    /**
     * Builds the title/message lines added to each row's linContent.
     */
    private TitleMsgLayoutUtils layoutUtils;

	public MyRegsAdapter(Context context, List<Tkt> tickets) {
		this.context = context;
		this.tickets = tickets;
		inflater = LayoutInflater.from(context);
        layoutUtils = new TitleMsgLayoutUtils(context);
	}

	public Tkt getTkt(int i) {
		// No bounds check; positions must stay below getCount.
		return tickets.get(i);
	}

	public void setTickets(List<Tkt> tickets) {
		this.tickets = tickets;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tickets == null ? 0 : tickets.size();
	}

	@Override
	public Object getItem(int position) {
		return getTkt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_time_line_item, parent, false);
            holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Tkt tkt = getTkt(position);

        // The read flag is turned into a string before lookup. The returned array must hold at
        // least four ids, used in order as dot image, icon image, background and arrow image.
        int[] resIds = TimeLineUtils.getTimelineReadResources("registered", tkt.getmRead()+"");

        holder.ivTimeLineDot.setImageResource(resIds[0]);
        holder.ivTimeLineIcon.setImageResource(resIds[1]);
        holder.linTimeLineBg.setBackgroundResource(resIds[2]);
        holder.ivTimeLineArrow.setImageResource(resIds[3]);
        holder.tvTitle.setText(tkt.getStatus());
        holder.tvTime.setText(tkt.getDate());


        // A recycled row still holds the lines from its previous ticket, so they are removed
        // first; without this, each rebind would add four more.
        holder.linContent.removeAllViews();
        holder.ivTimeLineArrow.setVisibility(View.VISIBLE);
        // The second argument is true for the first three lines and false for the last; the date
        // appears both in tvTime and in the second line.
        layoutUtils.addTitleMsgLayout(holder.linContent,true,null, new String[]{"就诊人", tkt.getName()});
        layoutUtils.addTitleMsgLayout(holder.linContent,true,null, new String[]{"就诊时间", tkt.getDate()});
        layoutUtils.addTitleMsgLayout(holder.linContent,true,null, new String[]{"就诊医院", tkt.getHospital()});
        layoutUtils.addTitleMsgLayout(holder.linContent,false,null, new String[]{"就诊科室", tkt.getTitle()});
		return convertView;
	}
	

	/**
	 * View references for one timeline row, filled by ButterKnife.inject. Unlike the other
	 * holders, it keeps no adapter reference.
	 */
	static class ViewHolder {
		@InjectView(R.id.ivTimeLineDot)
	ImageView ivTimeLineDot;
		@InjectView(R.id.tvTime)
	TextView tvTime;
		@InjectView(R.id.ivTimeLineIcon)
	ImageView ivTimeLineIcon;
		@InjectView(R.id.tvTitle)
	TextView tvTitle;
		@InjectView(R.id.ivTimeLineArrow)
	ImageView ivTimeLineArrow;
		@InjectView(R.id.linContent)
	LinearLayout linContent;
		@InjectView(R.id.linTimeLineBg)
	LinearLayout linTimeLineBg;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
