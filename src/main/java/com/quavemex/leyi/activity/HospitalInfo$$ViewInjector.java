/*
 * Binds HospitalInfo's title and text views by id and makes the back view call clickBack; reset
 * sets the two view fields back to null.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class HospitalInfo$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final HospitalInfo info, Object source)
  {
    info.tvMainTitle = ((TextView)finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'"));
    info.tvShowText = ((TextView)finder.findRequiredView(source, R.id.tvShowText, "field 'tvShowText'"));
    finder.findRequiredView(source, R.id.btnBack, "method 'clickBack'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        info.clickBack();
      }
    });
  }

  public static void reset(HospitalInfo info)
  {
    info.tvMainTitle = null;
    info.tvShowText = null;
  }
}
