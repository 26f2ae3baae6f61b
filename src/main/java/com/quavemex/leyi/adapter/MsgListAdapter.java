/*
 * Lists messages with their title and content, marks unread ones by title color, and passes taps
 * and long presses to an ItemClick listener. getView reuses rows through a ViewHolder kept in the
 * view tag. It attaches new listeners on each bind so that they capture that row's Datum.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.mymsg.Datum;

import java.util.List;

public class MsgListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Datum> datums;
    private ViewHolder viewHolder;
    /**
     * Taps and long presses do nothing while this is null.
     */
    MsgListAdapter.ItemClick itemClickListener;

    public MsgListAdapter(Context context, List<Datum> datums) {
        this.context = context;
        this.datums = datums;
        inflater = LayoutInflater.from(context);
    }

    public interface ItemClick {
        void click(Datum datum);
        void longClick(Datum datum);
    }

    class ViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);

        }
    }

    public Datum getDatum(int position) {
        return datums.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown for it.
        return datums == null ? 0 : datums.size();
    }

    @Override
    public Object getItem(int i) {
        return getDatum(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_msg, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Datum datum = getDatum(i);

        viewHolder.title.setText(datum.getTitle());
        viewHolder.content.setText(datum.getContent());

        // A getRead of 0 gives the orange title and any other value the black one. Both branches
        // set a color so a recycled row does not keep the previous one.
        if (datum.getRead() == 0) {
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.word_orange_color));
        } else {
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.word_black_color));
        }

        // Listeners are replaced on each bind rather than set at inflation, because a recycled
        // view must report the Datum now at its position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.click(datum);
                }
            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.longClick(datum);
                }
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });

        return convertView;
    }


}
