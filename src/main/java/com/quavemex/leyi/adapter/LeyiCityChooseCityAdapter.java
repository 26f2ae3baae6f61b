/*
 * Shows a city list split into letter sections for PinnedSectionListView: an Item whose letter is
 * non-null becomes a header row of type 1, which isPinnedViewType pins, and any other Item is a
 * city row of type 0. Both kinds share the item_choose_city layout, so getView toggles the letter,
 * name and divider views by type and reuses rows through the holder in each view's tag. The first
 * row also shows the location icon.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.citybean.Item;
import com.quavemex.leyi.view.PinnedSectionListView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiCityChooseCityAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
    private List<Item> items;
    private LayoutInflater inflater;
    private ViewHolder holder;

    public LeyiCityChooseCityAdapter(Context context, List<Item> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public Item getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        // rows carrying a letter are section headers
        return getItemAt(position).getLetter()==null ?0:1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item mItem = getItemAt(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_city, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every row, not just row 0, so a recycled first-row view does not carry the icon
        // to other positions.
        if(position == 0){
            holder.ivLocaion.setVisibility(View.VISIBLE);
        }else{
            holder.ivLocaion.setVisibility(View.GONE);
        }

        if(getItemViewType(position) == 1){
            holder.mTvName.setVisibility(View.GONE);
            holder.mTvChara.setVisibility(View.VISIBLE);
            // Header rows never show a divider.
            holder.line.setVisibility(View.GONE);
            holder.mTvChara.setText(mItem.getLetter());
        }else{
            holder.mTvName.setVisibility(View.VISIBLE);
            holder.mTvChara.setVisibility(View.GONE);
            holder.mTvName.setText(mItem.getCity());
            // Hides the divider on the last row or before a header: with 5 rows and a header at 3,
            // row 2 gives 3 < 4 and type 1, so its line is hidden.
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
        // The two types, 0 and 1, match what getItemViewType returns, so the ListView recycles
        // headers and cities separately.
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
        @InjectView(R.id.ivLocaion)
        View ivLocaion;
        final LeyiCityChooseCityAdapter adapter;

        ViewHolder(LeyiCityChooseCityAdapter adapter, View view)
        {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
