/*
 * Binds the DeptList activity's view fields to views found by ID in a source, and unbinds them
 * again. inject looks up each required view through the Finder and casts it to the field's type.
 * For the back and jump buttons, the same lookup also attaches a click listener that calls back
 * into the activity. reset nulls every field that inject set, so inject must run before any of
 * those fields are used.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.view.PinnedSectionListView;

public class DeptList$$ViewInjector {
  /**
   * The description string passed with each ID names the field, and the method where there is one,
   * that the lookup is for. The Finder uses it when it reports a required view that is missing.
   */
  public static void inject(Finder finder, final DeptList target, Object source) {
    target.mTvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    View view;
    // One lookup serves both the mBtnBack field and the clickback listener, so the view is kept in
    // a local rather than looked up twice.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'clickback'");
    target.mBtnBack = (TextView) view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickback();
        }
      });
    target.mLv = (PinnedSectionListView) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.btnJmpWx, "field 'btnJmpWx' and method 'clickjmpwx'");
    // The field is declared as a plain View, so no cast is needed here.
    target.btnJmpWx = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickjmpwx();
        }
      });
    target.mNodata = (TextView) finder.findRequiredView(source, R.id.nodata, "field 'mNodata'");
    target.lineDmList = finder.findRequiredView(source, R.id.lineDmList, "field 'lineDmList'");
    target.lvParent = (ListView) finder.findRequiredView(source, R.id.lvParent, "field 'lvParent'");
    target.lvChild = (ListView) finder.findRequiredView(source, R.id.lvChild, "field 'lvChild'");
    target.tvlever = (TextView) finder.findRequiredView(source, R.id.tvLever, "field 'tvlever'");
    target.ivReg = (TextView) finder.findRequiredView(source, R.id.ivReg, "field 'ivReg'");
    target.ivQueue = (TextView) finder.findRequiredView(source, R.id.ivQueue, "field 'ivQueue'");
    target.ivPay = (TextView) finder.findRequiredView(source, R.id.ivPay, "field 'ivPay'");
    target.ivAssay = (TextView) finder.findRequiredView(source, R.id.ivAssay, "field 'ivAssay'");
    target.relIamge = (RelativeLayout) finder.findRequiredView(source, R.id.relImage, "field 'relIamge'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(DeptList target) {
    target.mTvMainTitle = null;
    target.mBtnBack = null;
    target.mLv = null;
    target.btnJmpWx = null;
    target.mNodata = null;
    target.lineDmList = null;
    target.lvParent = null;
    target.lvChild = null;
    target.tvlever = null;
    target.ivReg = null;
    target.ivQueue = null;
    target.ivPay = null;
    target.ivAssay = null;
    target.relIamge = null;
    target.tvContent = null;
  }
}
