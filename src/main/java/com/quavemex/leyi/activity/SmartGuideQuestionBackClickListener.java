/*
 * Click listener bound to one SmartGuideQuestion; each tap on the view it is set on calls that
 * question's onBackClick.
 */
package com.quavemex.leyi.activity;

import android.view.View;

class SmartGuideQuestionBackClickListener implements View.OnClickListener {
    final SmartGuideQuestion question;

    SmartGuideQuestionBackClickListener(SmartGuideQuestion question) {
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        question.onBackClick();
    }
}
