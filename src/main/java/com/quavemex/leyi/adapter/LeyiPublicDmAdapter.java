/*
 * Lists the objects of a JSONArray as leyi_item_public_dm rows, each showing its dName string.
 * getView recycles rows through a tagged ViewHolder, fetches the position's object with
 * getJsonObject, and reads dName through JSONUtils with "" passed as the default. The array is
 * fixed at construction.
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

public class LeyiPublicDmAdapter extends BaseAdapter {

	private JSONArray jsonArray;
	private LayoutInflater inflater;
	private Context context;
	private ViewHolder viewHolder;
	
	public LeyiPublicDmAdapter(Context context, JSONArray jsonArray) {
        super();
        this.context = context;
        this.jsonArray = jsonArray;
        inflater = LayoutInflater.from(context);
    }
	
	/**
	 * Any exception from the lookup is printed and turned into a null return instead of being
	 * thrown. An index past the end or an element that is not an object both land here.
	 */
	public JSONObject getJsonObject(int position) {
		try {
			return jsonArray.getJSONObject(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public int getCount() {
		// A null array counts as zero rows.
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
		
		// With no recycled row, inflate one and cache its holder in the tag. Otherwise reuse the
		// cached holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.leyi_item_public_dm, parent, false);
			viewHolder = new ViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// May be null when getJsonObject caught an exception. That null is handed straight to
		// JSONUtils.getString.
		final JSONObject jsonObject = getJsonObject(position);
		String dName = JSONUtils.getString(jsonObject, "dName", "");
		viewHolder.mTv.setText(dName);
		return convertView;
	}

	/**
	 * Caches the one text view that shows dName.
	 */
	static class ViewHolder {
		@InjectView(R.id.tv)
		TextView mTv;
		final LeyiPublicDmAdapter adapter;

		ViewHolder(LeyiPublicDmAdapter adapterParam, View view) {
			adapter = adapterParam;
			ButterKnife.inject(this, view);
		}
	}
}
