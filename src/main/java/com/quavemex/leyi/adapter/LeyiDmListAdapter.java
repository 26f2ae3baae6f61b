/*
 * Shows Item entries as a sectioned list for PinnedSectionListView in the leyi_item_dm layout: an
 * Item whose letter Utils.isEmpty does not reject is a pinned header of type 1, and the others are
 * name rows of type 0. setItems swaps the whole list and refreshes the view, and getView reuses
 * rows through the holder in each view's tag, switching the letter, name and divider views by
 * type.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.sd.Item;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.PinnedSectionListView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiDmListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
    private List<Item> items;
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder holder;

    public LeyiDmListAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public Item getItemAt(int position) {
        return items.get(position);
    }

    /**
     * The list is held as given, not copied; null gives an empty list through getCount.
     */
    public void setItems(List<Item> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();

    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a section header, so header items must have their letter set and name rows
        // must not.
        return Utils.isEmpty(getItemAt(position).getLetter()) == true ?0:1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.leyi_item_dm, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Item mItem = getItemAt(position);

        if(getItemViewType(position) == 1){
            holder.mTvName.setVisibility(View.GONE);
            holder.mTvChara.setVisibility(View.VISIBLE);
            // Headers hide the divider and show only the letter.
            holder.line.setVisibility(View.GONE);
            holder.mTvChara.setText(mItem.getLetter());
        }else{
            holder.mTvName.setVisibility(View.VISIBLE);
            holder.mTvChara.setVisibility(View.GONE);
            holder.mTvName.setText(mItem.getName());
            // A name row's divider is hidden on the last row or when the next row is a header that
            // is not the last: with 6 rows and a header at 4, row 3 gives 4 < 5, so its line is
            // hidden.
            if(position == getCount() -1 || (position+1 < getCount()-1 && getItemViewType(position +1) == 1)){
                holder.line.setVisibility(View.GONE);
            }else{
                holder.line.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType can return.
        return 2;
    }

    static class ViewHolder
    {

    	@InjectView(R.id.tvChara)
    	TextView mTvChara;
        @InjectView(R.id.tvName)
        TextView mTvName;
        @InjectView(R.id.line)
        View line;
        final LeyiDmListAdapter adapter;

        ViewHolder(LeyiDmListAdapter adapter, View view)
        {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
