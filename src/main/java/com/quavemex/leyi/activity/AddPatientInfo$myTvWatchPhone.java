package com.quavemex.leyi.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;

/**
 * Decides from the phone field whether a verification code is needed: an 11-digit number other
 * than the user's own needs one.
 */
class AddPatientInfo$myTvWatchPhone
  implements TextWatcher
{

  public void afterTextChanged(Editable txView)
  {
    String currentText = txView.toString();
    // For example, typing the user's own number gives no code row; any other full number shows it.
    if(currentText.length() == 11){
         if(currentText.equals(UserUtils.getPhoneNum(activity))){
             activity.needVCode = false;
         }
         else{
             activity.needVCode = true;
         }
    }
    if(Utils.isEmpty(currentText)){
      activity.needVCode = false;
    }
    activity.updateVCodeVisibility();
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  /**
   * This runs before afterTextChanged. Anything shorter than 11 characters clears the flag at
   * once.
   */
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
      String currenttext = s.toString();
      if(currenttext.length() < 11){
          activity.needVCode = false;
          activity.updateVCodeVisibility();
      }
  }

    final AddPatientInfo  activity;
    AddPatientInfo$myTvWatchPhone(AddPatientInfo  activity) {
        this.activity = activity;
    }
}
