package com.quavemex.leyi.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavemex.leyi.bean.sh.ShBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;

/**
 * Searches hospitals by the typed name after each change; empty text sends no request. A reply is
 * handed to the activity only while its search is still the latest one.
 */
class HospSearchActivity$1
  implements TextWatcher
{
  final HospSearchActivity activity;

  HospSearchActivity$1(HospSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    String query = s.toString().trim();
    final int search = this.activity.countSearch(query);
    if (!Utils.isEmpty(query)) {
      NetCon.searchHospitals(this.activity, query, "", 20, 0, new DataCallBack<ShBean>()
      {
        @Override
        public void showLoading()
        {
          activity.showLoading();
        }

        @Override
        public void onSuccess(ShBean t, String rawData)
        {
          if (search == activity.expectedCount) {
            activity.onSuccess(t, rawData);
          }
        }

        @Override
        public void onFailure()
        {
          activity.onFailure();
        }
      }, ShBean.class);
    }
  }
}
