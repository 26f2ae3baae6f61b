package com.quavemex.leyi.view;

import android.widget.ListAdapter;

/**
 * An adapter for PinnedSectionListView. Rows of a pinned view type are section headers; the header
 * of the section at the top stays pinned while its rows scroll under it.
 */
public interface PinnedSectionListView$PinnedSectionListAdapter extends ListAdapter {
	boolean isPinnedViewType(int viewType);
}
