package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavemex.leyi.bean.followlist.FolBean;
import com.quavemex.leyi.tools.Constants;

class FollowingDoctorList$1
  implements AdapterView.OnItemClickListener
{
  final FollowingDoctorList activity;

  FollowingDoctorList$1(FollowingDoctorList activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // list positions are one ahead of the data indexes
    int index = position - 1;
    // Positions with no data item, such as the header at 0 or anything past the end, are ignored.
    if ((index >= 0) && (index < this.activity.doctorList.size()))
    {
      FolBean doctorBean = (FolBean)this.activity.doctorList.get(index);
      // Hid and pid are stored before the detail screen opens.
      Constants.saveHid(this.activity.getApplicationContext(), doctorBean.getmHid());
      Constants.savePid(this.activity.getApplicationContext(), doctorBean.getPid());
      DoctorDetail.start(this.activity, doctorBean.getDid(), false, "");
    }
  }
}
