/*
 * Binds each view of a DepetNoDorAdapter row to its ViewHolder field, and clears those fields
 * again in reset. ButterKnife.inject, called from the ViewHolder constructor, finds this class by
 * name and runs inject on the newly inflated row. Every field annotated in ViewHolder therefore
 * needs a matching lookup here.
 */
package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class DepetNoDorAdapter$ViewHolder$$ViewInjector {
	/**
	 * Looks up each id in source, which is the row view, and casts the result to the field's type.
	 * findRequiredView throws, quoting the field description, when an id is absent, so a layout
	 * missing any of the thirteen ids fails as soon as the holder is built.
	 */
	public static void inject(Finder finder, final DepetNoDorAdapter.ViewHolder target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
		target.tvLetter = (TextView) view;
		view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
		target.iv = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
		target.tvLevel = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
		target.tvContent = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvDist, "field 'tvDist'");
		target.tvDist = (TextView) view;
		view = finder.findRequiredView(source, R.id.line, "field 'line'");
		target.line = view;
		view = finder.findRequiredView(source, R.id.layoutHosp, "field 'layoutHosp'");
		target.layoutHosp = view;
		view = finder.findRequiredView(source, R.id.ivIsopen, "field 'ivIsopen'");
		target.ivIsopen = (ImageView) view;
		view = finder.findRequiredView(source, R.id.ivReg, "field 'ivReg'");
		target.ivReg = (TextView) view;
		view = finder.findRequiredView(source, R.id.ivQueue, "field 'ivQueue'");
		target.ivQueue = (TextView) view;
		view = finder.findRequiredView(source, R.id.ivPay, "field 'ivPay'");
		target.ivPay = (TextView) view;
		view = finder.findRequiredView(source, R.id.ivAssay, "field 'ivAssay'");
		target.ivAssay = (TextView) view;
	}

	/**
	 * Nulls every bound field so the holder stops referencing the row's views.
	 */
	public static void reset(DepetNoDorAdapter.ViewHolder target) {
		target.tvLetter = null;
		target.iv = null;
		target.tvLevel = null;
		target.tvTitle = null;
		target.tvContent = null;
		target.tvDist = null;
		target.line = null;
		target.layoutHosp = null;
		target.ivIsopen = null;
		target.ivReg = null;
		target.ivQueue = null;
		target.ivPay = null;
		target.ivAssay = null;
	}
}
