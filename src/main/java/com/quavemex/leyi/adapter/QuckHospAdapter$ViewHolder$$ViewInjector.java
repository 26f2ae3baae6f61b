/*
 * Copies views found in an inflated hospital row into the fields of QuckHospAdapter.ViewHolder,
 * and clears them again. The holder's constructor reaches inject by calling ButterKnife.inject, so
 * a row must be inflated before its holder is built. reset undoes every assignment that inject
 * makes.
 */
package com.quavemex.leyi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

/**
 * Binds each QuckHospAdapter.ViewHolder field to the view with the matching id inside source.
 */
public class QuckHospAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field name when the id
   * is absent from source. The row layout must therefore contain all fourteen ids, and each cast
   * throws if the view found is not of the declared widget type.
   */
  public static void inject(ButterKnife.Finder finder, final QuckHospAdapter.ViewHolder target, Object source) {
    target.tvLetter = (TextView) finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
    target.iv = (ImageView) finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.tvLevel = (TextView) finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvDist = (TextView) finder.findRequiredView(source, R.id.tvDist, "field 'tvDist'");
    // line and layoutHosp are stored as plain View with no cast, so any view type carrying these
    // ids is accepted.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.layoutHosp = finder.findRequiredView(source, R.id.layoutHosp, "field 'layoutHosp'");
    target.ivIsopen = (ImageView) finder.findRequiredView(source, R.id.ivIsopen, "field 'ivIsopen'");
    target.ivReg = (TextView) finder.findRequiredView(source, R.id.ivReg, "field 'ivReg'");
    target.ivQueue = (TextView) finder.findRequiredView(source, R.id.ivQueue, "field 'ivQueue'");
    target.ivPay = (TextView) finder.findRequiredView(source, R.id.ivPay, "field 'ivPay'");
    target.ivAssay = (TextView) finder.findRequiredView(source, R.id.ivAssay, "field 'ivAssay'");
    target.tvDepart = (TextView) finder.findRequiredView(source, R.id.tvDepart, "field 'tvDepart'");
  }

  /**
   * Drops every view reference so that the holder no longer keeps the row's views reachable.
   */
  public static void reset(QuckHospAdapter.ViewHolder target) {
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
    target.tvDepart = null;
  }
}
