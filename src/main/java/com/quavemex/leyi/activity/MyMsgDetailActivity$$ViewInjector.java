/*
 * Wires MyMsgDetailActivity to its layout. inject finds the five TextViews by id through the
 * finder, stores them in the activity's fields, and sends clicks on the back button to clickback.
 * reset nulls those five fields but leaves the back button's listener in place.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class MyMsgDetailActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MyMsgDetailActivity target, Object source)
  {
    target.mTvMainTitle = ((TextView)finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'"));
    target.mTvTime = ((TextView)finder.findRequiredView(source, R.id.tvTime, "field 'mTvTime'"));
    target.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
    target.msg = ((TextView)finder.findRequiredView(source, R.id.msg, "field 'msg'"));
    target.content = ((TextView)finder.findRequiredView(source, R.id.content, "field 'content'"));
    // The back button is not stored in a field; its view is used only to attach the click
    // listener.
    View localView = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
    localView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.clickback();
      }
    });
  }
  
  public static void reset(MyMsgDetailActivity target)
  {
    target.mTvMainTitle = null;
    target.mTvTime = null;
    target.title = null;
    target.msg = null;
    target.content = null;
  }
}
