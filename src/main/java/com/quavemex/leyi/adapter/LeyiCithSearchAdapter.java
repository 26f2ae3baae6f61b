/*
 * Lists search results held in a JSONArray, one row per element, showing each element's "data"
 * string in the item_choose_city layout. It plugs into PinnedSectionListView through
 * PinnedSectionListAdapter with a single view type, 0, which isPinnedViewType accepts. getView
 * recycles rows through the holder stored in each view's tag and hides the letter view that the
 * shared layout carries.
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
import com.quavemex.leyi.view.PinnedSectionListView;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiCithSearchAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
    private JSONArray jsonArray;
    private LayoutInflater inflater;
    private ViewHolder holder;

    public LeyiCithSearchAdapter(Context context, JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null instead of throwing when the element is missing or not a JSON object, or when
     * the array is null; the stack trace is printed.
     */
    public JSONObject getJsonObject(int position) {
        JSONObject o = null;
        try {
            o = jsonArray.getJSONObject(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == 0;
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
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_city, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvChara.setVisibility(View.GONE);
        // Reads the "data" field of the row's object; the third argument is the fallback passed to
        // JSONUtils.getString.
        String name = JSONUtils.getString(getJsonObject(position),"data", "");
        holder.mTvName.setText(name);
        // The last row hides its divider line.
        if(position == getCount() -1 || (position+1 < getCount()-1 && getItemViewType(position +1) == 1)){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must agree with getItemViewType, which only returns 0, because a ListView expects every
        // type to be below this count.
        return 1;
    }

    static class ViewHolder
    {

    	@InjectView(R.id.tvChara)
    	TextView mTvChara;
        @InjectView(R.id.tvName)
        TextView mTvName;
        @InjectView(R.id.line)
        View line;
        final LeyiCithSearchAdapter adapter;

        ViewHolder(LeyiCithSearchAdapter adapter, View view)
        {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
