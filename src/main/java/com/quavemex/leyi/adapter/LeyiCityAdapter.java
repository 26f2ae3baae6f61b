/*
 * Lists cities from a JSONArray, showing each object's "city" name and a colored status label
 * driven by its "on" value. getView reuses recycled rows through the holder kept in each view's
 * tag, and getJsonObject returns null instead of throwing when an element can't be read as an
 * object.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.tools.JSONUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiCityAdapter extends BaseAdapter {
	private JSONArray jsonArray;
	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;

	public LeyiCityAdapter(Context context, JSONArray jsonArray) {
		this.context = context;
		this.jsonArray = jsonArray;
		inflater = LayoutInflater.from(context);
	}

	public JSONObject getJsonObject(int position) {
		JSONObject o = null;
		try {
			// Out-of-range or non-object elements yield null with a printed stack trace.
			o = jsonArray.getJSONObject(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

	@Override
	public int getCount() {
		// A null array counts as empty.
		return jsonArray == null ? 0 : jsonArray.length();

	}

	@Override
	public Object getItem(int position) {
		return getJsonObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.leyi_item_city,parent,false);
			holder = new ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		JSONObject o = getJsonObject(position);

		String cityName = JSONUtils.getString(o, "city", "");
		
		// Only 1 counts as open: on=1 gives orange text and the first label, while 0, 2 or the
		// fallback 0 passed here give light gray text and the second label.
		int cityState = JSONUtils.getInt(o, "on", 0);

		holder.mTvCityName.setText(cityName);
		
		int colorId;
		String stateString;
		if(cityState == 1){
			colorId = R.color.word_orange_color;
			stateString = "已开通";
		}else{
			colorId = R.color.word_light_gray_color;
			stateString = "未开通";
		}
		
		holder.mTvCityState.setText(stateString);
		// The color is set on every bind because a recycled row keeps the color from its earlier
		// city.
		holder.mTvCityState.setTextColor(context.getResources().getColor(colorId));

		return convertView;
	}


	static class ViewHolder
	{

		@InjectView(R.id.tvCityName)
		TextView mTvCityName;
		@InjectView(R.id.tvCityState)
		TextView mTvCityState;
		final LeyiCityAdapter adapter;

		ViewHolder(LeyiCityAdapter adapter, View view)
		{
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}
	}
}
