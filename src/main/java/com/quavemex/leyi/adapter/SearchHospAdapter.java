/*
 * Lists search results as single-text item_search rows, each showing a hospital's name and
 * distance. setData replaces the list and notifies the view so that rows are requested again.
 * getView rebinds recycled rows through the ViewHolder stored in their tag.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.sh.SearchHospData;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class SearchHospAdapter extends BaseAdapter {

    private Context context;
    private List<SearchHospData> data;
    private ViewHolder viewHolder;

    public SearchHospAdapter(Context context, List<SearchHospData> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Throws from List.get if the position is outside the list. getCount likewise needs data to be
     * non-null.
     */
    public SearchHospData getHospital(int position) {
        return data.get(position);
    }
    private LayoutInflater inflater;


    /**
     * The new list is stored by reference, so later edits to it appear after the next notify.
     */
    public void setData(List<SearchHospData> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return getHospital(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search, parent, false);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Name and distance are joined with two spaces, so name A and distance 3 give "A  3".
        // Because this is string concatenation, a null from either getter appears as the text
        // null.
        viewHolder.tv.setText(getHospital(position).getName()+"  "+getHospital(position).getDist());
        return convertView;
    }

    /**
     * Holds the single text view of an item_search row. It is created once per inflated row and
     * reused through the view tag.
     */
    static class ViewHolder {
            @InjectView(R.id.tv)
            TextView tv;

            // Adapter that owns this holder
            final SearchHospAdapter adapter;

            public ViewHolder(SearchHospAdapter adapter, View view){
                this.adapter = adapter;
                ButterKnife.inject(this,view);
            }
        }
}
