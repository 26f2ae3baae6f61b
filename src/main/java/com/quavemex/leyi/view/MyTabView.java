/*
 * Builds a row of equal-width tabs from the titles inside a LinearLayout, with a divider between
 * neighbors, and keeps exactly one tab highlighted. selectTab handles every change: tab clicks,
 * the constructor's initial choice of tab 0 and outside calls. It moves the optional ViewPager,
 * recolors every tab and notifies the listener. Nothing here listens to the pager, so page changes
 * made on the pager reach the tabs only when a caller passes them to selectTab.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来展示选项卡
 */
public class MyTabView {
    private Context context;
    private LayoutInflater inflater;
    private List<String> titles;
    private LinearLayout container;
    private ViewPager pager;
    private List<View> tabViews = new ArrayList<View>();
    /**
     * Starting at -1 keeps the first selectTab(0) from being skipped by the same-index check.
     */
    private int selectedIndex = -1;
    private MyTabView.TabClickListener tabClickListener;

    public MyTabView(Context context, List<String> title,
                     LinearLayout container, ViewPager pager) {
        this.context = context;
        this.container = container;
        this.pager = pager;
        inflater = LayoutInflater.from(context);
        this.titles = title;
        buildTabs();
        if (tabViews != null && tabViews.size() > 0) {
            // This runs before setTabClickListener can be called, so no listener hears about the
            // initial selection.
            selectTab(0);
        }
    }

    private void buildTabs() {
        // Clearing the container first keeps views already in it from mixing with the new tabs.
        container.removeAllViews();

        if (titles == null || titles.size() == 0) {
            return;
        }
        // For example, 3 titles give tab, divider, tab, divider, tab: 5 children. tabViews holds
        // only the 3 tabs, so tab i is tabViews.get(i) but not container child i.
        for (int i = 0; i < titles.size(); i++) {
            addTab(titles.get(i), i);
            // 添加中间线
            if (i < titles.size() - 1) {
                addDivider();
            }
        }
    }

    private void highlightTab(View tabView) {
        TextView tvTitle = ButterKnife.findById(tabView, R.id.tvTabTitle);
        View ivLine = ButterKnife.findById(tabView, R.id.ivTabLine);
        tvTitle.setTextColor(context.getResources().getColor(
                R.color.word_orange_color));
        ivLine.setVisibility(View.VISIBLE);
    }

    private void addTab(String title, final int index) {
        // No parent is given here because addView below supplies the layout params.
        View v = inflater.inflate(R.layout.tab_item, null, false);
        TextView tvTitle = ButterKnife.findById(v, R.id.tvTabTitle);
        tvTitle.setText(title);
        tabViews.add(v);
        // Width 0 with weight 1 shares the row equally among the tabs, while dividers keep their
        // own width.
        container.addView(v, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
    }

    private void addDivider() {
        View view = inflater.inflate(R.layout.tab_middle_line, null, false);
        container.addView(view);

    }

    private void unhighlightTab(View tabView) {
        TextView tvTitle = ButterKnife.findById(tabView, R.id.tvTabTitle);
        View ivLine = ButterKnife.findById(tabView, R.id.ivTabLine);
        tvTitle.setTextColor(context.getResources().getColor(
                R.color.word_dark_gray_color));
        ivLine.setVisibility(View.GONE);
    }

    /**
     * 调整选中的标签
     */
    public void selectTab(int index) {
        // Reselecting the current tab does nothing, and that includes not notifying the listener.
        if (selectedIndex == index)
            return;
        selectedIndex = index;
        if (pager != null)
            pager.setCurrentItem(index);

        // An index past the last title still updates selectedIndex, the pager and the listener,
        // but no tab is recolored.
        if (titles != null && index < titles.size()) {
            for (int i = 0; i < titles.size(); i++) {
                View tabView = tabViews.get(i);
                if (i == index) {
                    highlightTab(tabView);
                } else {
                    unhighlightTab(tabView);
                }
            }
        }

        if (tabClickListener != null) {
            tabClickListener.onTabSelected(index);
        }

    }

    public void setTabClickListener(MyTabView.TabClickListener listener) {
        this.tabClickListener = listener;
    }

    public interface TabClickListener {
        void onTabSelected(int index);
    }
}
