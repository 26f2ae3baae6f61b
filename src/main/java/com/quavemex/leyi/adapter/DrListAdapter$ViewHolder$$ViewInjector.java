/*
 * Binds the views of a DrListAdapter row to its ViewHolder fields and clears them on reset.
 * ButterKnife.inject in the ViewHolder constructor finds this class by name and calls inject with
 * the inflated row.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.CircleImageView;

public class DrListAdapter$ViewHolder$$ViewInjector {
	/**
	 * Each lookup goes through findRequiredView, which throws and names the field when its id is
	 * absent. ivHead is cast to CircleImageView, so the layout must use that view type for that
	 * id.
	 */
	public static void inject(Finder finder, final DrListAdapter.ViewHolder target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
		target.tvName = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvTktLeft, "field 'tvTktLeft'");
		target.tvTktLeft = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
		target.tvFee = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvExpert, "field 'tvExpert'");
		target.tvExpert = (TextView) view;
		view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
		target.ivHead = (CircleImageView) view;
		view = finder.findRequiredView(source, R.id.lineup, "field 'lineup'");
		target.lineup = view;
		view = finder.findRequiredView(source, R.id.lineDownFull, "field 'lineDownFull'");
		target.lineDownFull = view;
		view = finder.findRequiredView(source, R.id.lineDownPart, "field 'lineDownPart'");
		target.lineDownPart = view;
	}

	public static void reset(DrListAdapter.ViewHolder target) {
		target.tvName = null;
		target.tvTktLeft = null;
		target.tvFee = null;
		target.tvExpert = null;
		target.ivHead = null;
		target.lineup = null;
		target.lineDownFull = null;
		target.lineDownPart = null;
	}
}
