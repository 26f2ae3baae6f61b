package com.quavemex.leyi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView that keeps the header row of the topmost section drawn at its top edge. The next
 * header pushes it up as it arrives. The pinned copy is only drawn; touches reach the rows under it.
 */
public class PinnedSectionListView extends ListView {

	private View pinnedView;

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		ListAdapter own = adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter() : adapter;
		if (!(own instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
			return;
		}
		PinnedSectionListAdapter pinnedAdapter = (PinnedSectionListAdapter) own;
		// The section of the first visible row is the nearest header at or above it.
		int first = getFirstVisiblePosition();
		int section = first;
		while (section >= 0 && !pinnedAdapter.isPinnedViewType(adapter.getItemViewType(section))) {
			section--;
		}
		// Nothing to pin above the first header, nor while that header sits fully in place.
		if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
			return;
		}
		pinnedView = adapter.getView(section, pinnedView, this);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());

		// The next visible header pushes the pinned one up when it reaches it.
		int offset = 0;
		for (int i = 1; i < getChildCount(); i++) {
			if (pinnedAdapter.isPinnedViewType(adapter.getItemViewType(first + i))) {
				int top = getChildAt(i).getTop() - getPaddingTop();
				if (top < pinnedView.getHeight()) {
					offset = top - pinnedView.getHeight();
				}
				break;
			}
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		pinnedView.draw(canvas);
		canvas.restore();
	}

	/**
	 * An adapter for PinnedSectionListView. Rows of a pinned view type are section headers; the header
	 * of the section at the top stays pinned while its rows scroll under it.
	 */
	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isPinnedViewType(int viewType);
	}
}
