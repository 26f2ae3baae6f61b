package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Asks whether to choose the tapped hospital; the confirm stores it (HospSearchActivity$2$1).
 */
class HospSearchActivity$2
  implements AdapterView.OnItemClickListener
{
  final HospSearchActivity activity;

  HospSearchActivity$2(HospSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.showAlert(null, "选择" + this.activity.adapter.getHospital(position).getName() + "？", "确定", "取消",
        new HospSearchActivity$2$1(this, position));
  }
}
