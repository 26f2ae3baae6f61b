/*
 * Shows a web page inside the app under a title bar. start packs the title and url into Intent
 * extras, and readIntent reads them back into the fields. initViews then fills the bar, makes the
 * back button finish the screen and loads the url, so readIntent has to run before initViews.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;

/**
 * 网页：标题栏下显示 "url" 的页面，标题为 "title"
 */
public class WebActivity extends BaseActivity {

    private String title;
    private String url;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        // These extra keys must match the ones readIntent reads, or the title and url arrive as
        // null.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void readIntent(Intent intent) {
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tvMainTitle)).setText(title);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        // links open inside the page, not in the browser
        webView.setWebViewClient(new WebViewClient());
        // With no url extra the WebView stays empty instead of loading.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
