/*
 * Shows a list of Tkt items as item_reg_list rows, each with a name and a date. getCount treats a
 * null list as empty, so the adapter can be built before any data exists. Rows are recycled
 * through a ViewHolder kept in the view tag, and both texts are rewritten on every bind.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.queuelist.tktlist.Tkt;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class TktAllAdapter extends BaseAdapter {


    private List<Tkt> data;
    private ViewHolder viewHolder;

    /**
     * The context is used only to obtain the inflater and is not kept.
     */
    public TktAllAdapter(Context context, List<Tkt> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unlike getCount, this has no null or range check, so it throws if data is null or the
     * position is out of range.
     */
    public Tkt getTkt(int position) {
        return data.get(position);
    }

    private LayoutInflater inflater;

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the list shows nothing instead of failing.
        return data == null ? 0 : data.size();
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
            convertView = inflater.inflate(R.layout.item_reg_list, parent, false);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind, overwriting whatever a recycled row showed for its
        // earlier position.
        Tkt tkt = getTkt(position);
        viewHolder.tvName.setText(tkt.getName());
        viewHolder.tvDate.setText(tkt.getDate());
        return convertView;
    }

    /**
     * Holds the name and date views of one item_reg_list row, filled by ButterKnife.inject after
     * the adapter reference is stored.
     */
    static class ViewHolder {

            @InjectView(R.id.tvName)
            TextView tvName;

            @InjectView(R.id.tvDate)
            TextView tvDate;

            // Adapter that owns this holder
            final TktAllAdapter adapter;

            public ViewHolder(TktAllAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.inject(this, view);
            }
        }
}
