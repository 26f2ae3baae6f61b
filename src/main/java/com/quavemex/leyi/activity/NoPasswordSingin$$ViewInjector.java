/*
 * Wires NoPasswordSingin to its layout. inject stores the phone and code row containers as plain
 * Views and routes clicks on the back and login buttons to clickback and submitLogin; reset nulls
 * the two row fields. The input fields inside those rows are looked up later by the activity, not
 * here.
 */
package com.quavemex.leyi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class NoPasswordSingin$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final NoPasswordSingin target, Object source)
  {
    target.phoneview = finder.findRequiredView(source, R.id.phoneview, "field 'phoneview'");
    target.vcodeview = finder.findRequiredView(source, R.id.vcodeview, "field 'vcodeview'");
    View localView = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
    localView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.clickback();
      }
    });
    localView = finder.findRequiredView(source, R.id.btnLogin, "method 'submitLogin'");
    localView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.submitLogin();
      }
    });
  }
  
  public static void reset(NoPasswordSingin target)
  {
    target.phoneview = null;
    target.vcodeview = null;
  }
}
