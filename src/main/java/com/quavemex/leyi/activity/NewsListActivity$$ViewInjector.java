/*
 * Wires NewsListActivity to its layout. inject stores the title text, the back button and the
 * pull-to-refresh list from source, and routes back-button clicks to clickback. reset nulls all
 * three fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;

public class NewsListActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final NewsListActivity target, Object source)
  {
    target.mTvMainTitle = ((TextView)finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'"));
    // One lookup serves both the mBtnBack field and the click listener, which is why the
    // description names both the field and the method.
    View localView = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'clickback'");
    target.mBtnBack = ((TextView)localView);
    localView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.clickback();
      }
    });
    target.mLv = ((PullToRefreshListView)finder.findRequiredView(source, R.id.lv, "field 'mLv'"));
  }
  
  public static void reset(NewsListActivity target)
  {
    target.mTvMainTitle = null;
    target.mBtnBack = null;
    target.mLv = null;
  }
}
