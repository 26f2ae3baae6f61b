/*
 * Binds the views of FillInfomationActivity: inject looks up five views by id in source and stores
 * them in the activity's fields. It then sets click listeners on the back and submit views that
 * call clickback and clicksubmit. reset clears the stored view fields again, while the listeners
 * stay on the views.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class FillInfomationActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final FillInfomationActivity activity, Object source)
  {
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error.
    activity.ivHospImg = ((ImageView)finder.findRequiredView(source, R.id.ivHospImg, "field 'ivHospImg'"));
    activity.tvHospName = ((TextView)finder.findRequiredView(source, R.id.tvHospName, "field 'tvHospName'"));
    activity.tvHospLevel = ((TextView)finder.findRequiredView(source, R.id.tvHospLevel, "field 'tvHospLevel'"));
    activity.tvNotice = ((TextView)finder.findRequiredView(source, R.id.tvNotice, "field 'tvNotice'"));
    activity.linContent = ((LinearLayout)finder.findRequiredView(source, R.id.linContent, "field 'linContent'"));
    finder.findRequiredView(source, R.id.btnBack, "method 'clickback'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        activity.clickback();
      }
    });
    finder.findRequiredView(source, R.id.tvSubmit, "method 'clicksubmit'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        activity.clicksubmit();
      }
    });
  }

  /**
   * Only the five view fields are nulled; the two listeners set in inject still hold the activity.
   */
  public static void reset(FillInfomationActivity activity)
  {
    activity.ivHospImg = null;
    activity.tvHospName = null;
    activity.tvHospLevel = null;
    activity.tvNotice = null;
    activity.linContent = null;
  }
}
