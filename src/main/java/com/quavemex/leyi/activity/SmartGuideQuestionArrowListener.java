package com.quavemex.leyi.activity;

import android.view.View;

/**
 * Loads the next step of the question flow for the tapped symptom.
 */
class SmartGuideQuestionArrowListener implements View.OnClickListener {
    final SmartGuideQuestion question;
    final String comId;

    SmartGuideQuestionArrowListener(SmartGuideQuestion question, String comId) {
        this.question = question;
        this.comId = comId;
    }

    @Override
    public void onClick(View v) {
        question.loadQuestion(comId);
    }
}
