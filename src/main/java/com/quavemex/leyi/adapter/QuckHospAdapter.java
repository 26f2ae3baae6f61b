/*
 * Fills a list with one hospital row per Datum, showing name, distance, level, address, an image
 * and up to four service badges. getView reuses a recycled row when it is given one, reading the
 * row's ViewHolder from the view tag. Otherwise it inflates pinned_item_hosp and tags the new row
 * with a new holder. The list passed in is stored by reference, so getCount and getDatum read its
 * current contents.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.intellDepartList.Datum;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class QuckHospAdapter extends BaseAdapter {

    private Context context;
    private List<Datum> data;
    /**
     * Holds the holder of the row most recently bound. It is reassigned at the start of every
     * getView call, so it carries no meaning between calls.
     */
    private ViewHolder viewHolder;

    public QuckHospAdapter(Context context, List<Datum> data) {
        this.context = context;
        this.data = data;
        // Obtained once per adapter with the icon_hospital drawable id, then reused for every
        // row's image.
        bitmapUtils = BaseApplication.getBitmapUtils(context,R.drawable.icon_hospital);
        inflater = LayoutInflater.from(context);
    }

    /**
     * There is no bounds check, so a position outside 0..getCount()-1 throws from List.get.
     */
    public Datum getDatum(int position) {
        return data.get(position);
    }

    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return getDatum(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means the list has no row to recycle. Inflating with attachToRoot
        // false applies the parent's layout params without adding the view to the parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pinned_item_hosp, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Datum datum = getDatum(position);
        // Visibility is set on every bind rather than only at inflation, because a recycled row
        // keeps whatever state its previous position left. The letter header is always hidden
        // here, and the hospital block and the distance are always shown.
        viewHolder.layoutHosp.setVisibility(View.VISIBLE);
        viewHolder.tvLetter.setVisibility(View.GONE);
        viewHolder.tvDist.setVisibility(View.VISIBLE);
        viewHolder.tvTitle.setText(datum.getName());
        viewHolder.tvDist.setText(datum.getDist());
        viewHolder.tvLevel.setText(datum.getLevel());
        viewHolder.tvContent.setText(datum.getAddress());
        // The image is handed to the shared BitmapUtils with the datum's image value, rather than
        // being decoded here.
        bitmapUtils.display(viewHolder.iv, datum.getImage());
        // Without service data every badge is hidden, as a recycled view may show another
        // hospital's.
        if (datum.getService() != null) {
            int ticket = datum.getService().getTicket();
            int queue = datum.getService().getQueue();
            int registered = datum.getService().getRegistered();
            int assay = datum.getService().getAssay();
            int account = datum.getService().getAccount();
            // A badge shows only for a count above zero, and registration shows if either ticket
            // or registered is positive. For example, ticket 0 and registered 2 make ivReg
            // visible. queue, assay and account each drive one badge of their own.
            if (ticket > 0 || registered > 0) {
                viewHolder.ivReg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivReg.setVisibility(View.GONE);
            }
            if (queue > 0) {
                viewHolder.ivQueue.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivQueue.setVisibility(View.GONE);
            }

            if (assay > 0) {
                viewHolder.ivAssay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivAssay.setVisibility(View.GONE);
            }
            if (account > 0) {
                viewHolder.ivPay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivPay.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivReg.setVisibility(View.GONE);
            viewHolder.ivQueue.setVisibility(View.GONE);
            viewHolder.ivAssay.setVisibility(View.GONE);
            viewHolder.ivPay.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the views of one pinned_item_hosp row. ButterKnife.inject fills them in the
     * constructor, and the holder is kept in the row's tag so that recycled rows skip the id
     * lookups.
     */
    static class ViewHolder {
            @InjectView(R.id.tvLetter)
            TextView tvLetter;

            @InjectView(R.id.iv)
            ImageView iv;

            @InjectView(R.id.tvLevel)
            TextView tvLevel;

            @InjectView(R.id.tvTitle)
            TextView tvTitle;

            @InjectView(R.id.tvContent)
            TextView tvContent;

            @InjectView(R.id.tvDist)
            TextView tvDist;

            @InjectView(R.id.line)
            View line;

            @InjectView(R.id.layoutHosp)
            View layoutHosp;

            @InjectView(R.id.ivIsopen)
            ImageView ivIsopen;

            @InjectView(R.id.ivReg)
            TextView ivReg;

            @InjectView(R.id.ivQueue)
            TextView ivQueue;

            @InjectView(R.id.ivPay)
            TextView ivPay;

            @InjectView(R.id.ivAssay)
            TextView ivAssay;

            @InjectView(R.id.tvDepart)
            TextView tvDepart;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }
}
