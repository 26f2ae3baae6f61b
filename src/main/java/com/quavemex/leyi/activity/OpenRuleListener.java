/*
 * Opens RegisterRule for a DoctorDetail, passing as html the rule text from the detail's schedule
 * view or a fixed fallback, together with a fixed title.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class OpenRuleListener implements View.OnClickListener {
    final DoctorDetail doctorDetail;
    OpenRuleListener(DoctorDetail doctorDetail) {
        this.doctorDetail = doctorDetail;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(doctorDetail, RegisterRule.class);
        // Before the first detail has bound, timeList is null and the fallback text is sent.
        String ruleHtml = doctorDetail.timeList != null && doctorDetail.timeList.getRuleHtml() != null ? doctorDetail.timeList.getRuleHtml() : "暂无预约规则";
        intent.putExtra("html", ruleHtml);
        intent.putExtra("title", "预约规则");
        // Because of the fallback, this blocks only an empty string returned by getRuleHtml.
        if (!TextUtils.isEmpty(ruleHtml))
            doctorDetail.startActivity(intent);
    }
}
