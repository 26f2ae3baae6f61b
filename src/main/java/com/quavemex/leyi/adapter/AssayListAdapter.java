package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.TimeLineUtils;
import com.quavemex.leyi.tools.TitleMsgLayoutUtils;

import org.json.JSONObject;

import java.util.List;

/**
 * Shows assay reports as timeline rows: the report's title and time, then the patient and the
 * hospital. Unread reports ("read" not 1) get the unread timeline images.
 */
public class AssayListAdapter extends BaseAdapter {

	private List<JSONObject> items;
	private LayoutInflater inflater;
	private TitleMsgLayoutUtils layoutUtils;
	private MyRegsAdapter.ViewHolder holder;

	public AssayListAdapter(Context context, List<JSONObject> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		layoutUtils = new TitleMsgLayoutUtils(context);
	}

	/**
	 * Replaces the list and redraws.
	 */
	public void setItems(List<JSONObject> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public JSONObject getJsonItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getJsonItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_time_line_item, parent, false);
			holder = new MyRegsAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MyRegsAdapter.ViewHolder) convertView.getTag();
		}
		JSONObject item = getJsonItem(position);

		// Dot, icon, background and arrow, in that order.
		int[] resIds = TimeLineUtils.getTimelineReadResources("assay", JSONUtils.getInt(item, "read", 0) + "");
		holder.ivTimeLineDot.setImageResource(resIds[0]);
		holder.ivTimeLineIcon.setImageResource(resIds[1]);
		holder.linTimeLineBg.setBackgroundResource(resIds[2]);
		holder.ivTimeLineArrow.setImageResource(resIds[3]);
		holder.ivTimeLineArrow.setVisibility(View.VISIBLE);
		holder.tvTitle.setText(JSONUtils.getString(item, "title", ""));
		holder.tvTime.setText(JSONUtils.getString(item, "time", ""));

		// A recycled row still holds the lines of its earlier report.
		holder.linContent.removeAllViews();
		layoutUtils.addTitleMsgLayout(holder.linContent, true, null, "就诊人", JSONUtils.getString(item, "name", ""));
		layoutUtils.addTitleMsgLayout(holder.linContent, false, null, "检验医院", JSONUtils.getString(item, "hospital", ""));
		return convertView;
	}
}
