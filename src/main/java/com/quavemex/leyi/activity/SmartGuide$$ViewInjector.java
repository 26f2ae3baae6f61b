/*
 * Looks up the person image and the back button in the SmartGuide layout, stores the image in
 * mIvPerson and gives the button a SmartGuideBackClickListener. reset clears only the image field,
 * so the listener stays on the button view.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

/**
 * <p>
 * Auto-generated, don't modify.
 * </p>
 */
public class SmartGuide$$ViewInjector {
	public static void inject(Finder finder, final SmartGuide target, Object source) {

		View view;

		view = finder.findRequiredView(source, R.id.ivPerson, "field 'mIvPerson'");
		target.mIvPerson = (ImageView) view;

		view = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
		view.setOnClickListener(new SmartGuideBackClickListener(target));

	}

	public static void reset(SmartGuide target) {
		target.mIvPerson = null;
	}
}
