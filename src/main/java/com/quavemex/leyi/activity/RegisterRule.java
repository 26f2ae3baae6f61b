/*
 * Shows HTML rule text from the "html" extra under a title from the "title" extra, using a default
 * rule title when none is given. The back button closes the page.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;

/**
 * 挂号规则详情
 */
public class RegisterRule extends BaseActivity {

    @InjectView(R.id.tvRegRuleDetails)
    TextView tvRegRuleDetails;
    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;

    private String htmlContent;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_num_rules;
    }

    @Override
    public void readIntent(Intent intent) {
        htmlContent = intent.getStringExtra("html");
        title = intent.getStringExtra("title");
        // An empty or missing title falls back to the default, as when the result page's rule link
        // opens this page.
        if (TextUtils.isEmpty(title)) {
            title = "取号规则";
        }
        tvMainTitle.setText(title);
    }

    @Override
    public void initViews() {
        // Without an html extra, the text view keeps its layout text.
        if (htmlContent != null) {
            tvRegRuleDetails.setText(Html.fromHtml(htmlContent));
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.btnBack)
    void clickback() {
        closeRule();
    }

    private void closeRule(){
        finish();
    }
}
