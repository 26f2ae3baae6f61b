package com.quavemex.leyi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Views of one calendar cell. LeyiCalAdapter fills the fields when it creates the holder.
 */
class LeyiCalAdapter$ViewHolder extends RecyclerView.ViewHolder {
	View content;
	View dotView;
	View bgView;
	TextView dateText;
	TextView weekText;

	LeyiCalAdapter$ViewHolder(View view) {
		super(view);
	}
}
