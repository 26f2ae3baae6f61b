// Stands in for Android-PullToRefresh's PullToRefreshBase: a view that asks its listener to refresh when pulled past its start or end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** Pull down from the start and up from the end. */
        BOTH,
        /** Pull down from the start only. */
        PULL_FROM_START
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    /** Shown while a refresh runs; a subclass places it. */
    protected final TextView refreshingText;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;
    private boolean readyForStart;
    private boolean readyForEnd;

    protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.refreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshingText = new TextView(context);
        refreshingText.setText("正在刷新...");
        refreshingText.setVisibility(GONE);
    }

    /** True when the view shows its very start, so a pull down refreshes. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its very end, so a pull up refreshes. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        refreshingText.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            readyForStart = !refreshing && isReadyForPullStart();
            readyForEnd = !refreshing && mode == Mode.BOTH && isReadyForPullEnd();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float pulled = ev.getY() - downY;
            float threshold = 60 * getResources().getDisplayMetrics().density;
            if (readyForStart && pulled > threshold) {
                readyForStart = readyForEnd = false;
                refresh(true);
            } else if (readyForEnd && -pulled > threshold) {
                readyForStart = readyForEnd = false;
                refresh(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void refresh(boolean fromStart) {
        refreshing = true;
        refreshingText.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
