/*
 * Inflates small title-and-message row layouts and appends them to a given LinearLayout. Each
 * row's two TextViews are filled from the first two varargs strings, and a divider layout can be
 * added under it. The variants differ in the row layout used and in where a click listener goes:
 * on the whole row, on the whole row with a right arrow, or on the message view.
 */
package com.quavemex.leyi.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;

public class TitleMsgLayoutUtils {

    private Context context;
    private LayoutInflater inflater;

    public TitleMsgLayoutUtils(Context context) {
        this.context = context;
        // The inflater is built once from the constructor's context and reused by every add
        // method.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 增加标题和消息布局
     *
     * @param rootView     根布局
     * @param showLine     是否显示分割线
     * @param contentsData 内容数组，[0]:标题，[1]:消息
     */
    public void addTitleMsgLayout(LinearLayout rootView, boolean showLine,
                                  View.OnClickListener clickListener, String... contentsData) {
        // The row is inflated without a parent, so its XML root layout params are dropped and
        // rootView applies its defaults in addView. The divider is inflated against rootView, so
        // it keeps its own params.
        View view = inflater.inflate(R.layout.title_msg_layout, null);
        TextView titleTv = ButterKnife.findById(view, R.id.tvLayoutTitle);
        TextView contentTv = ButterKnife.findById(view, R.id.tvLayoutMsg);
        // With fewer than two strings both texts keep their layout defaults; strings past the
        // second are ignored.
        if (contentsData != null && contentsData.length >= 2) {
            titleTv.setText(contentsData[0]);
            contentTv.setText(contentsData[1]);
        }
        rootView.addView(view);
        // The divider is added after the row, so it sits directly below it.
        if (showLine) {
            rootView.addView(inflater.inflate(R.layout.leyi_line, rootView,
                    false));
        }
        // A clickable row also gets a right arrow drawn at the end of its message text, and the
        // listener covers the whole row.
        if (clickListener != null) {
            contentTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    BaseApplication.getInstance().getResources()
                            .getDrawable(R.drawable.btn_rightarrow), null);
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * 增加灰标题和黑消息布局
     *
     * @param rootView     根布局
     * @param showLine     是否显示分割线
     * @param contentsData 内容数组，[0]:标题，[1]:消息
     */
    public void addGrayTitleMsgLayout(LinearLayout rootView, boolean showLine,
                                      String... contentsData) {
        // The grey-title variant takes no listener at all.
        View view = inflater.inflate(R.layout.graytitle_blackmsg_layout, null);
        TextView titleTv = ButterKnife.findById(view, R.id.tvLayoutTitle);
        TextView contentTv = ButterKnife.findById(view, R.id.tvLayoutMsg);
        if (contentsData != null && contentsData.length >= 2) {
            titleTv.setText(contentsData[0]);
            contentTv.setText(contentsData[1]);
        }
        rootView.addView(view);
        if (showLine) {
            rootView.addView(inflater.inflate(R.layout.leyi_line, rootView,
                    false));
        }
    }

    /**
     * 增加主题颜色标题和消息布局
     *
     * @param rootView     根布局
     * @param showLine     是否显示分割线
     * @param contentsData 内容数组，[0]:标题，[1]:消息
     */
    public void addMainColorMsgLayout(LinearLayout rootView, boolean showLine,
                                      View.OnClickListener clickListener, String... contentsData) {
        View view = inflater
                .inflate(R.layout.title_maincolormsg_layout, null);
        TextView titleTv = ButterKnife.findById(view, R.id.tvLayoutTitle);
        TextView contentTv = ButterKnife.findById(view, R.id.tvLayoutMsg);
        if (contentsData != null && contentsData.length >= 2) {
            titleTv.setText(contentsData[0]);
            contentTv.setText(contentsData[1]);
        }
        rootView.addView(view);
        if (showLine) {
            rootView.addView(inflater.inflate(R.layout.leyi_line, rootView,
                    false));
        }
        // Unlike addTitleMsgLayout, the listener is set without adding an arrow drawable.
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * 增加标题和消息及按钮布局
     *
     * @param rootView     根布局
     * @param showLine     是否显示分割线
     * @param clickListener 点击事件
     * @param contentsData 内容数组，[0]:标题，[1]:消息
     */
    public void addTitleButtonLayout(LinearLayout rootView, boolean showLine,
                                  View.OnClickListener clickListener, String... contentsData) {
        View view = inflater.inflate(R.layout.title_button_layout, null);
        TextView titleTv = ButterKnife.findById(view, R.id.tvLayoutTitle);
        TextView contentTv = ButterKnife.findById(view, R.id.tvLayoutMsg);
        if (contentsData != null && contentsData.length >= 2) {
            titleTv.setText(contentsData[0]);
            contentTv.setText(contentsData[1]);
        }
        rootView.addView(view);
        if (showLine) {
            rootView.addView(inflater.inflate(R.layout.leyi_line, rootView,
                    false));
        }
        // Here the listener goes on the message view rather than the row, and it is set even when
        // it is null.
        contentTv.setOnClickListener(clickListener);

    }
}
