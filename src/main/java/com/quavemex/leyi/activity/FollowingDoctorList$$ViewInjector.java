/*
 * Binds FollowingDoctorList's title, back button, pull-to-refresh list and empty-state view by id,
 * and wires the back view to clickback. reset nulls those four fields.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;

public class FollowingDoctorList$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final FollowingDoctorList list, Object source)
  {
    list.mTvMainTitle = ((TextView)finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'"));
    // One lookup serves both the mBtnBack field and the click listener, so the view must be a
    // TextView or the cast fails.
    View backView = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'clickback'");
    list.mBtnBack = ((TextView)backView);
    backView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        list.clickback();
      }
    });
    list.mLvRec = ((PullToRefreshListView)finder.findRequiredView(source, R.id.lvRec, "field 'mLvRec'"));
    // nodata keeps the plain View type; its child views are looked up later in initViews.
    list.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
  }

  public static void reset(FollowingDoctorList list)
  {
    list.mTvMainTitle = null;
    list.mBtnBack = null;
    list.mLvRec = null;
    list.nodata = null;
  }
}
