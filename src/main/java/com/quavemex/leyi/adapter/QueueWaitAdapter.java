/*
 * Shows queue-waiting entries held in a JSONArray, one item_queue_wait row per element. getView
 * reads each element through getObject, which turns a JSONException into null. It copies string
 * fields into the row, using an empty string as the default for each missing key. Three
 * sub-layouts each hold a title and message pair, which setLayoutText fills with a fixed label and
 * a value from the element. setData swaps the array and calls notifyDataSetChanged, so the list
 * asks for counts and rows again.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.tools.JSONUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueueWaitAdapter extends BaseAdapter {

    private Context context;
    private JSONArray data;
    private ViewHolder viewHolder;

    public QueueWaitAdapter(Context context, JSONArray data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    private int selectedPosition = -1;

    /**
     * Looks up tvLayoutTitle and tvLayoutMsg under view rather than under the whole row, so the
     * same pair of ids can appear once in each sub-layout. These inner views are not kept in the
     * holder, so the lookups run again on every bind.
     */
    private void setLayoutText(View view, String title, String msg) {
        TextView tvTitle = ButterKnife.findById(view, R.id.tvLayoutTitle);
        TextView tvMsg = ButterKnife.findById(view, R.id.tvLayoutMsg);
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }

    private LayoutInflater inflater;

    private void setText(TextView tv, String msg) {
        tv.setText(msg);
    }

    /**
     * Returns null instead of throwing when the index is out of range or the element is not a
     * JSONObject. In that case getView leaves the row's previous text untouched.
     */
    public JSONObject getObject(int position) {
        JSONObject jsonObject = null;
        try {
            jsonObject = data.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Without the notify call the list would keep a stale count. Calling it makes the list
     * re-query getCount and rebind the visible rows.
     */
    public void setData(JSONArray data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public Object getItem(int position) {
        return getObject(position);
    }

    @Override
    public long getItemId(int position) {
        // As in the other adapters, the id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_queue_wait, parent, false);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This local name shadows the data field, so for the rest of getView data means the
        // element, not the array.
        JSONObject data = getObject(position);
        if (data != null) {
            setText(viewHolder.mTvTime, JSONUtils.getString(data, "timeStr", ""));
            setText(viewHolder.mTvTitle, JSONUtils.getString(data, "title", ""));
            setText(viewHolder.mTvWaits, JSONUtils.getString(data, "waits", ""));
            setText(viewHolder.mTvLast, JSONUtils.getString(data, "last", ""));
            setText(viewHolder.mTvTag, JSONUtils.getString(data, "tag", ""));
            // The three labels are fixed strings. Only the message text comes from the element's
            // name, hospital and doctor keys.
            setLayoutText(viewHolder.layoutPatient, "就诊人", JSONUtils.getString(data, "name", ""));
            setLayoutText(viewHolder.layoutHosp, "检查医院", JSONUtils.getString(data, "hospital", ""));
            setLayoutText(viewHolder.layoutDr, "医 师", JSONUtils.getString(data, "doctor", ""));
        }
        return convertView;
    }

    static class ViewHolder {
            @InjectView(R.id.tvTime)
            TextView mTvTime;

            @InjectView(R.id.tvLayoutTitle)
            TextView mTvTitle;

            @InjectView(R.id.tvWaits)
            TextView mTvWaits;

            @InjectView(R.id.tvLast)
            TextView mTvLast;

            @InjectView(R.id.tvTag)
            TextView mTvTag;

            @InjectView(R.id.layoutHosp)
            View layoutHosp;


            @InjectView(R.id.layoutDr)
            View layoutDr;

            @InjectView(R.id.layoutPatient)
            View layoutPatient;

            @InjectView(R.id.ivTimeLineDot)
            ImageView ivTimeLineDot;

            // Adapter that owns this holder
            final QueueWaitAdapter adapter;

            ViewHolder(QueueWaitAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.inject(this, view);
            }
        }
}
