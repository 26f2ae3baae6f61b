// Stands in for Android-PullToRefresh's PullToRefreshListView: a ListView whose first row is the refresh indicator.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        // the list takes the layout's list attributes (divider, ...), but not its id or visibility
        super(context, attrs, new ListView(context, attrs));
        getRefreshableView().setId(NO_ID);
        getRefreshableView().setVisibility(VISIBLE);
        // the indicator is the list's header row, so item positions start at 1
        FrameLayout header = new FrameLayout(context);
        header.addView(refreshingText);
        getRefreshableView().addHeaderView(header, null, false);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        View first = list.getChildAt(0);
        // while hidden the indicator row has no height, and the list does not count it as shown
        int top = refreshingText.getVisibility() == GONE ? 1 : 0;
        return first == null || (list.getFirstVisiblePosition() <= top && first.getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        View last = list.getChildAt(list.getChildCount() - 1);
        return last == null || (list.getLastVisiblePosition() == list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom());
    }
}
