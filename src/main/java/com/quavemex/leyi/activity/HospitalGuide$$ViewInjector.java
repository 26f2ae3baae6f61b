/*
 * Binds HospitalGuide's title and content container by id and makes the back view call clickBack.
 * reset nulls the two view fields but leaves the listener on the back view.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class HospitalGuide$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final HospitalGuide guide, Object source)
  {
    guide.tvMainTitle = ((TextView)finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'"));
    // The container has the id content while the field is mContent; renderGuide adds its views
    // here.
    guide.mContent = ((LinearLayout)finder.findRequiredView(source, R.id.content, "field 'mContent'"));
    finder.findRequiredView(source, R.id.btnBack, "method 'clickBack'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        guide.clickBack();
      }
    });
  }

  public static void reset(HospitalGuide guide)
  {
    guide.tvMainTitle = null;
    guide.mContent = null;
  }
}
