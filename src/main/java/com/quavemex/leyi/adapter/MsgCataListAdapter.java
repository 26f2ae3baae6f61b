/*
 * Lists timeline messages, each shown either as plain content text or as a titled block with the
 * patient and one key-value row per Line. The constructor turns timeLineKey into drawable ids with
 * TimeLineUtils, and getView applies them only when a row is first inflated. On every bind,
 * getView sets the time and picks the mode from the Datum's extend data. addLineItem inflates the
 * key-value rows into the holder's mLineContent, which is emptied first on each bind.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.msgallbean.Datum;
import com.quavemex.leyi.bean.msgallbean.Line;
import com.quavemex.leyi.tools.TimeLineUtils;
import com.quavemex.leyi.tools.Utils;

import java.util.List;

public class MsgCataListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Datum> datums;
    private ViewHolder viewHolder;
    /**
     * getView reads indices 0 to 3 for ivTimeLineDot, ivTimeLineIcon, relTimeLineBg and
     * ivTimeLiveArrow, so the array needs at least four entries. A value of 0 or less leaves the
     * layout's own drawable.
     */
    private int[] timeLineResIds;
    private String timeLineKey;

    public MsgCataListAdapter(Context context, List<Datum> datums, String timeLineKey) {
        this.context = context;
        this.datums = datums;
        this.inflater = LayoutInflater.from(context);
        this.timeLineKey = timeLineKey;
        timeLineResIds = TimeLineUtils.getTimelineResources(timeLineKey);
    }

    /**
     * Inflates one title_msg_layout without a parent, puts the key in tvLayoutTitle and the value
     * in tvLayoutMsg, and appends it to lineContent, so rows stack in the order they are added.
     */
    private void addLineItem(LinearLayout lineContent, String key, String value) {
        View layout = inflater.inflate(R.layout.title_msg_layout, null);
        TextView tvLayoutTitle = ButterKnife.findById(layout, R.id.tvLayoutTitle);
        TextView tvLayoutMsg = ButterKnife.findById(layout, R.id.tvLayoutMsg);
        tvLayoutTitle.setText(key);
        tvLayoutMsg.setText(value);
        lineContent.addView(layout);
    }

    static class ViewHolder {
        @InjectView(R.id.tvTime)
        TextView mTvTime;
        @InjectView(R.id.tvTitle)
        TextView mTvTitle;
        @InjectView(R.id.tvPatientDrName)
        TextView mTvPatientDrName;
        @InjectView(R.id.lineContent)
        LinearLayout mLineContent;
        @InjectView(R.id.linComplexMode)
        LinearLayout mLinComplexMode;
        @InjectView(R.id.tvSimpleMode)
        TextView mTvSimpleMode;
        //时间点
        @InjectView(R.id.ivTimeLineDot)
        ImageView ivTimeLineDot;
        //时间icon
        @InjectView(R.id.ivTimeLineIcon)
        ImageView ivTimeLineIcon;
        //时间箭头
        @InjectView(R.id.ivTimeLiveArrow)
        ImageView ivTimeLiveArrow;
        //时间背景
        @InjectView(R.id.relTimeLineBg)
        RelativeLayout relTimeLineBg;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);

        }
    }

    public Datum getDatum(int position) {
        return datums.get(position);
    }

    public void setDatums(List<Datum> datums) {
        this.datums = datums;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datums.size();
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

            //时间点
            if(timeLineResIds[0] > 0) {
                viewHolder.ivTimeLineDot.setImageResource(timeLineResIds[0]);
            }
            //icon图标
            if(timeLineResIds[1] > 0) {
                viewHolder.ivTimeLineIcon.setImageResource(timeLineResIds[1]);
            }
            //时间背景
            if(timeLineResIds[2] > 0) {
                viewHolder.relTimeLineBg.setBackgroundResource(timeLineResIds[2]);
            }
            //时间箭头
            if(timeLineResIds[3] > 0) {
                viewHolder.ivTimeLiveArrow.setImageResource(timeLineResIds[3]);
            }
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Datum datum = getDatum(i);

        // Appending three zeros to getTime multiplies it by 1000, so 12 becomes 12000 before
        // Utils.formatTime. A value that is not all digits makes Long.parseLong throw.
        viewHolder.mTvTime.setText(Utils.formatTime(Long.parseLong(datum.getTime() + "000")));

        // Cleared on every bind because a recycled row still holds the key-value rows of the
        // message it showed before.
        viewHolder.mLineContent.removeAllViews();

        // Plain mode is used when extend is null or has no lines. Both of those branches show
        // getContent in mTvSimpleMode and hide the complex block.
        if (datum.getExtend() == null) {   //没有扩展字段，则代表是普通模式
            viewHolder.mLinComplexMode.setVisibility(View.GONE);
            viewHolder.mTvSimpleMode.setVisibility(View.VISIBLE);
            //设置单纯的内容
            viewHolder.mTvSimpleMode.setText(datum.getContent());
        } else if (datum.getExtend().getLines() == null || datum.getExtend().getLines().size() == 0) {
            viewHolder.mLinComplexMode.setVisibility(View.GONE);
            viewHolder.mTvSimpleMode.setVisibility(View.VISIBLE);
            //设置单纯的内容
            viewHolder.mTvSimpleMode.setText(datum.getContent());
        } else {
            //要先判断状体
            // The title comes from the status; without one it is left empty.
            viewHolder.mTvSimpleMode.setVisibility(View.GONE);
            viewHolder.mLinComplexMode.setVisibility(View.VISIBLE);
            //设置标题
            viewHolder.mTvTitle.setText(datum.getExtend().getStatus() != null ? datum.getExtend().getStatus().getTitle() : "");
            //设置名字
            viewHolder.mTvPatientDrName.setText("就诊人:"+datum.getPatient());

            // One key-value row is added per Line, in list order, so two lines give two rows.
            for (Line line : datum.getExtend().getLines()) {  //加入每项内容
                addLineItem(viewHolder.mLineContent, line.getKey(), line.getValue());
            }
        }
        return convertView;
    }


}
