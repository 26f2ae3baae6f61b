/*
 * Lists hospitals as rows showing a name, an image and up to four service badges. getView recycles
 * rows through a ViewHolder kept in the view's tag. It resets the badges, then shows each one
 * whose service count is positive, and loads the image through the shared BitmapUtils.
 * setHospitals swaps in a new list and asks the list view to redraw.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.patientlist.Hospital;
import com.quavemex.leyi.view.CircleImageView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * @ClassName: MyHospitalItemAdapter
 * @Description: 就诊医院列表
 */
public class MyHospitalItemAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports an empty list, and setHospitals replaces it.
     */
    private List<Hospital> hospitals;
    private Context context;
    /**
     * Loads each hospital's image into the row's CircleImageView in getView.
     */
    private BitmapUtils bitmapUtils;
    private LayoutInflater inflater;
    private ViewHolder holder;

    public MyHospitalItemAdapter(Context context, List<Hospital> hospitals) {
        this.context = context;
        this.hospitals = hospitals;
        bitmapUtils = BaseApplication.getBitmapUtils(context,R.drawable.icon_hospital);
        inflater = LayoutInflater.from(context);
    }

    public Hospital getHospital(int i) {
        // No bounds check; call only with positions below getCount, or List.get throws.
        return hospitals.get(i);
    }

    public void setHospitals(List<Hospital> hospitals) {
        this.hospitals = hospitals;
        // notifyDataSetChanged makes the list view query getCount again and rebind its rows;
        // passing null shows an empty list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hospitals == null ? 0 : hospitals.size();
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
            convertView = inflater.inflate(R.layout.item_my_hospital, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Hospital h = getHospital(position);
        // Badges are hidden first, since a recycled row may show another hospital's; with no
        // getService() they stay hidden.
        holder.tvReg.setVisibility(View.GONE);
        holder.tvQueue.setVisibility(View.GONE);
        holder.tvAssay.setVisibility(View.GONE);
        holder.tvPay.setVisibility(View.GONE);
        // Counts of zero or below leave a badge hidden. For example, ticket 0 and registered 1
        // shows the registration badge.
        if (h.getService() != null) {
            int ticket = h.getService().getTicket();
            int registered = h.getService().getRegistered();
            int que = h.getService().getQueue();
            int ass = h.getService().getAssay();
            int pay = h.getService().getAccount();
            if (ticket > 0 || registered > 0) {
                holder.tvReg.setVisibility(View.VISIBLE);
            }
            if (que > 0) {
                holder.tvQueue.setVisibility(View.VISIBLE);
            }
            if (ass > 0) {
                holder.tvAssay.setVisibility(View.VISIBLE);
            }
            if (pay > 0) {
                holder.tvPay.setVisibility(View.VISIBLE);
            }
        }
        holder.tvHosName.setText(h.getName());
        // The image is loaded from h.getImage() into iv, replacing whatever a recycled row showed.
        bitmapUtils.display(holder.iv, h.getImage());
        return convertView;
    }

    /**
     * View references for one row, filled through MyHospitalItemAdapter$ViewHolder$$ViewInjector,
     * plus the owning adapter.
     */
    static class ViewHolder {
        @InjectView(R.id.iv)
    CircleImageView iv;
        @InjectView(R.id.tvTitle)
    TextView tvHosName;
        @InjectView(R.id.ivReg)
    TextView tvReg;
        @InjectView(R.id.ivQueue)
    TextView tvQueue;
        @InjectView(R.id.ivAssay)
    TextView tvAssay;
        @InjectView(R.id.ivPay)
    TextView tvPay;
    final MyHospitalItemAdapter adapter;

        public ViewHolder(MyHospitalItemAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
