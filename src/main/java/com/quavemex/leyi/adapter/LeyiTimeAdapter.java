/*
 * Shows a list of Ticket slots with time, fee, formatted date and a status button whose text and
 * background depend on getCan. getView reuses recycled rows through a ViewHolder kept in the view
 * tag, and it sets every field on each bind so no value from an earlier row survives. getTicket is
 * the bounds-checked accessor that getItem and getView both use, and setTickets replaces the list
 * and redraws.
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
import com.quavemex.leyi.bean.drdetail.Ticket;
import com.quavemex.leyi.tools.Utils;

import java.util.List;

public class LeyiTimeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Ticket> tickets;
    private LeyiTimeAdapter.ViewHolder viewHolder;

    public LeyiTimeAdapter(Context context, List<Ticket> tickets) {
        this.context = context;
        this.tickets = tickets;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null for a null list or for a position outside 0 to size minus 1; for example,
     * position 5 of a five-item list gives null.
     */
    public Ticket getTicket(int position) {
        if (tickets != null && position>=0 && position< tickets.size()) {
            return tickets.get(position);
        } else {
            return null;
        }
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvFee)
        TextView tvFee;
        @InjectView(R.id.tvDate)
        TextView tvDate;
        @InjectView(R.id.tvReg)
        TextView reg;
        @InjectView(R.id.lineDownFull)
        View lineDownFull;
        @InjectView(R.id.lineDownPart)
        View lineDownPart;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int i) {
        return getTicket(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.leyi_item_time, parent, false);
            viewHolder = new LeyiTimeAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LeyiTimeAdapter.ViewHolder) convertView.getTag();
        }

        Ticket ticket = getTicket(i);

        viewHolder.tvTime.setText(ticket.getText());
        // The fee is prefixed with the ￥ sign, so a fee of 12 shows as ￥12.
        viewHolder.tvFee.setText("￥" + ticket.getFee());

        // The date is split on "-" into year, month and day. For example, a-b-c becomes a年b月c日,
        // and parts after the third are ignored. With fewer than three parts, the index error is
        // caught and logged, and the date text stays empty.
        viewHolder.tvDate.setText("");
        // A date that is empty or has no dash is not split, so the cleared text stays. The
        // clearing matters because the row may be recycled from one that showed a date.
        if (!Utils.isEmpty(ticket.getDate()) && ticket.getDate().contains("-")) {
            String[] ymd = ticket.getDate().split("-");
            try {
                String year = ymd[0];
                String month = ymd[1];
                String day = ymd[2];
                viewHolder.tvDate.setText(year + "年" + month + "月" + day + "日");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The order of checks decides the button. A value of 0 or a negative value gets the gray
        // background, each with its own label, and 1 gets the bright background with a fixed
        // label. Larger values show the count, so 4 becomes 剩余 4.
        if (ticket.getCan() == 0) {
            viewHolder.reg.setText("约满");
            viewHolder.reg.setBackgroundResource(R.drawable.small_gray_color_button);
        } else if (ticket.getCan() < 0) {
            viewHolder.reg.setText("无号");
            viewHolder.reg.setBackgroundResource(R.drawable.small_gray_color_button);
        } else if (ticket.getCan() == 1) {
            viewHolder.reg.setText("预约");
            viewHolder.reg.setBackgroundResource(R.drawable.small_bright_color_button);
        } else {
            viewHolder.reg.setText("剩余 " + ticket.getCan());
            viewHolder.reg.setBackgroundResource(R.drawable.small_bright_color_button);
        }

        // The last row shows lineDownFull and hides lineDownPart, and every other row does the
        // reverse. Both are set on every bind so recycled rows switch correctly.
        if (i == getCount() - 1) {
            viewHolder.lineDownFull.setVisibility(View.VISIBLE);
            viewHolder.lineDownPart.setVisibility(View.GONE);
        } else {
            viewHolder.lineDownFull.setVisibility(View.GONE);
            viewHolder.lineDownPart.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
