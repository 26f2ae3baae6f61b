/*
 * Binds HospSearchActivity's search box and result list by id, and sets the cancel view's listener
 * to call clickCancel. reset nulls the two view fields; the field lv is bound to the lvRec id.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class HospSearchActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final HospSearchActivity activity, Object source)
  {
    activity.etSearch = ((EditText)finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'"));
    activity.lv = ((ListView)finder.findRequiredView(source, R.id.lvRec, "field 'lv'"));
    finder.findRequiredView(source, R.id.btnCancel, "method 'clickCancel'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        activity.clickCancel();
      }
    });
  }

  public static void reset(HospSearchActivity activity)
  {
    activity.etSearch = null;
    activity.lv = null;
  }
}
