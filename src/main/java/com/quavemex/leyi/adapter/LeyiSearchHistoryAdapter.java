/*
 * Lists search history entries that may be doctors, departments or hospitals in one list, and
 * opens the matching screen when a row is tapped. getView inflates a row only when no recycled
 * view is given and keeps its ViewHolder in the view tag; each bind then builds the row text and
 * service tags from the entry's type. Only the last row shows a button, and its tap is passed to
 * the clickClearHist listener. A tap on a row's content goes through openItem, which stores ids
 * with Constants before starting an activity.
 */
package com.quavemex.leyi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.DeptList;
import com.quavemex.leyi.activity.DoctorDetail;
import com.quavemex.leyi.activity.DoctorList;
import com.quavemex.leyi.bean.saNew.Department;
import com.quavemex.leyi.bean.saNew.Doctor;
import com.quavemex.leyi.bean.saNew.Hospital;
import com.quavemex.leyi.tools.Constants;

import java.util.List;

/**
 * 搜索界面适配器
 *
 */
public class LeyiSearchHistoryAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Entries may be Doctor, Department or Hospital; any other type shows an empty text and does
     * nothing when tapped.
     */
    private List<Object> items;
    /**
     * Holder of the row bound most recently; getView reassigns it on every call, so it only
     * describes the current row during that call.
     */
    private ViewHolder viewHolder;

    public LeyiSearchHistoryAdapter(Activity context, List<Object> items) {
        super();
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public interface clickClearHist {
        void onClick();
    }

    clickClearHist clickClearHistListener;


    /**
     * Stores the entry's ids through Constants, then starts the screen for its type. A doctor
     * opens DoctorDetail with getDid, and a department opens DoctorList with getDmid and its name.
     * A hospital stores getPid and getHid and opens DeptList, passing true only when getSiteStatus
     * is 1.
     */
    private void openItem(Object o) {

        if (o instanceof Doctor) {  //医生

            Doctor doctor = (Doctor) o;
            Constants.saveHid(context, doctor.getDhid());

            DoctorDetail.start(context,doctor.getDid(),false,"");

        } else if (o instanceof Department) {  //科室

            Department department = (Department) o;
            Constants.saveHid(context, department.getDhid());

            DoctorList.start(context, department.getDmid(), department.getName(), false);

        } else if (o instanceof Hospital) {  //医院


            Hospital hospital = (Hospital) o;
            Constants.savePidAndHid(context, hospital.getPid(), hospital.getHid());

            DeptList.start(context, hospital.getSiteStatus() == 1);

        }
    }

    public void setClickClearHistListener(clickClearHist clickClearHistListener) {
        this.clickClearHistListener = clickClearHistListener;
    }


    /**
     * Keeps the given list reference rather than a copy and redraws. Null is allowed and shows no
     * rows, because getCount treats it as empty.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // This setup runs only on inflation: the parent and right columns stay hidden, and the
        // last-row button gets its text and listener. The listener reads clickClearHistListener
        // when tapped, so a listener set later still takes effect.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.leyi_item_search, parent, false);
            viewHolder = new ViewHolder(convertView);
            viewHolder.mTvParent.setVisibility(View.GONE);
            viewHolder.mTvRight.setVisibility(View.GONE);
            viewHolder.mTvLoadMore.setText(R.string.del_search_history);
            viewHolder.mTvLoadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickClearHistListener != null) {
                        clickClearHistListener.onClick();
                    }
                }
            });
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Object object = getItem(i);
        String leftText = "";

        // All four tags are hidden first, so a recycled row that showed a hospital does not keep
        // its tags when it binds a doctor or department.
        viewHolder.tvReg.setVisibility(View.GONE);
        viewHolder.tvQueue.setVisibility(View.GONE);
        viewHolder.tvAssay.setVisibility(View.GONE);
        viewHolder.tvPay.setVisibility(View.GONE);
        if (object instanceof Doctor) {
            Doctor doctor = (Doctor) object;
            // For example, name A, department B and hospital C give the text A-B-C.
            leftText = doctor.getName() + "-" + doctor.getDepartment() + "-" + doctor.getHospital();
        } else if (object instanceof Department) {
            Department department = (Department) object;
            leftText = department.getName() + "-" + department.getHospital();
        } else if (object instanceof Hospital) {
            Hospital hospital = (Hospital) object;
            leftText = hospital.getName();

            int ticket = hospital.getService().getTicket();
            int registered = hospital.getService().getRegistered();
            int queue = hospital.getService().getQueue();
            int assay = hospital.getService().getAssay();
            int pay = hospital.getService().getAccount();

            // The first tag shows when either getTicket or getRegistered is above zero. Each other
            // tag follows one service value, so 0 or below hides it.
            viewHolder.tvReg.setVisibility(ticket > 0 || registered > 0 ? View.VISIBLE : View.GONE);
            viewHolder.tvQueue.setVisibility(queue > 0 ? View.VISIBLE : View.GONE);
            viewHolder.tvAssay.setVisibility(assay > 0 ? View.VISIBLE : View.GONE);
            viewHolder.tvPay.setVisibility(pay > 0 ? View.VISIBLE : View.GONE);
        }


        viewHolder.mTvLeft.setText(leftText);

        // Only the last row shows the button; with three entries, that is position 2.
        if (i == getCount() - 1) {
            viewHolder.mTvLoadMore.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvLoadMore.setVisibility(View.GONE);
        }

        // The listener is set on every bind, not only on inflation, because it captures this
        // position's entry.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openItem(object);
            }
        });

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.tvParent)
        TextView mTvParent;
        @InjectView(R.id.tvLeft)
        TextView mTvLeft;
        @InjectView(R.id.tvRight)
        TextView mTvRight;
        @InjectView(R.id.tvLoadMore)
        TextView mTvLoadMore;
        @InjectView(R.id.line)
        View line;
        @InjectView(R.id.content)
        View content;
        @InjectView(R.id.ivReg)
        TextView tvReg;
        @InjectView(R.id.ivQueue)
        TextView tvQueue;
        @InjectView(R.id.ivAssay)
        TextView tvAssay;
        @InjectView(R.id.ivPay)
        TextView tvPay;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
