/*
 * Binds a list of Datum day entries to RecyclerView cells that show the day-of-month part of each
 * date, a week label, an availability dot and a selection background. A single selected index
 * lives in the adapter: setSelectedPosition moves it and rebinds the old and new cells, and
 * onBindViewHolder compares each position against it. Taps on a cell's content view go to the
 * registered OnItemClick with the Datum and its position.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.cal.Datum;

import java.util.List;

public class LeyiCalAdapter extends RecyclerView.Adapter<LeyiCalAdapter.ViewHolder> {

    private Context context;
    private List<Datum> data;

    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first cell draws as selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    /**
     * May stay null; taps are then ignored.
     */
    OnItemClick onItemClickListener;

    public LeyiCalAdapter(Context context, List<Datum> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.leyi_item_cal_new, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // Views are looked up once here and kept in the holder, so binding needs no view lookups.
        holder.content = ButterKnife.findById(view, R.id.content);
        holder.dateText = ButterKnife.findById(view, R.id.tvDate);
        holder.weekText = ButterKnife.findById(view, R.id.tvWeek);
        holder.dotView = ButterKnife.findById(view, R.id.ivDot);
        holder.bgView = ButterKnife.findById(view, R.id.ivBg);
        return holder;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Schedules a rebind of the previously selected cell before the field is overwritten, then
        // of the new one; moving from 0 to 3, for example, refreshes cells 0 and 3 only.
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Datum d = data.get(position);
        // Expects at least three dash-separated parts and shows the third, so a value in the form
        // yyyy-MM-dd shows dd; fewer parts throw ArrayIndexOutOfBoundsException.
        String[] date = d.getDate().split("-");
        holder.dateText.setText(date[2]);
        // The first cell always gets the fixed label instead of the week name from getWeek().
        if (position == 0) {
            holder.weekText.setText("今天");
        } else {
            holder.weekText.setText("周" + d.getWeek());
        }

        if (d.getCan() > 0) {
            holder.dotView.setVisibility(View.VISIBLE);
            holder.dateText.setTextColor(context.getResources().getColor(R.color.word_black_color));
        } else {
            holder.dotView.setVisibility(View.INVISIBLE);
            holder.dateText.setTextColor(context.getResources().getColor(R.color.word_light_gray_color));
        }

        // Runs after the availability block, so the white text of the selected cell overrides the
        // black or gray set above.
        if (position == selectedPosition) {
            holder.bgView.setVisibility(View.VISIBLE);
            holder.dateText.setTextColor(context.getResources().getColor(R.color.word_white_color));
        } else {
            holder.bgView.setVisibility(View.INVISIBLE);
        }

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the cell was bound, looked up in the list at tap
                // time.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(data.get(position), position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClick listener) {
        onItemClickListener = listener;
    }

    public Datum getDatum(int position){
        return data.get(position);
    }

    /**
     * Told which calendar day was tapped and its position.
     */
    public interface OnItemClick {
    	void onItemClick(Datum datum, int position);
    }

    /**
     * Views of one calendar cell. LeyiCalAdapter fills the fields when it creates the holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
    	View content;
    	View dotView;
    	View bgView;
    	TextView dateText;
    	TextView weekText;

    	ViewHolder(View view) {
    		super(view);
    	}
    }
}
