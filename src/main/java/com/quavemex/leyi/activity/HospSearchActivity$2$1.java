package com.quavemex.leyi.activity;

import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.tools.LocalStorage;

/**
 * On confirm, saves the hid of the hospital at position under "hid". The hospital is read from
 * the adapter at the tap, so a later search reply does not change it.
 */
class HospSearchActivity$2$1
  implements BaseActivity.OnAlertSureClickListener
{
  final HospSearchActivity$2 listener;
  final int position;
  final String hid;

  HospSearchActivity$2$1(HospSearchActivity$2 listener, int position)
  {
    this.listener = listener;
    this.position = position;
    this.hid = listener.activity.adapter.getHospital(position).getHid();
  }

  @Override
  public void onSureClick()
  {
    LocalStorage.getInstance(this.listener.activity.getApplicationContext()).putString("hid", this.hid);
  }
}
