/*
 * Shows a paged news list for the pid given to start, with pull-down to reload and pull-up to load
 * more. Each request goes through NetCon with this activity as the callback. isRefreshing is set
 * just before each request; it tells requestNews whether to ask from 0 or from the current count,
 * and tells onSuccess whether to replace newsList or append to it. Tapping an item opens its link
 * in WebActivity.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.LeyiNewsListAdapter;
import com.quavemex.leyi.bean.newslist.Datum;
import com.quavemex.leyi.bean.newslist.NewsListBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, DataCallBack<NewsListBean> {
    @InjectView(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @InjectView(R.id.btnBack)
    TextView mBtnBack;
    @InjectView(R.id.lv)
    PullToRefreshListView mLv;
    private String pageTitle;
    private String pid;
    private List<Datum> newsList = new ArrayList<>();
    private LeyiNewsListAdapter newsAdapter;
    /**
     * Must be set before each requestNews call, because both the request offset and onSuccess read
     * it.
     */
    private boolean isRefreshing = true;

    @OnClick(R.id.btnBack)
    void clickback() {
        finish();
    }

    /**
     * The "title" and "pid" extras are read back in readIntent.
     */
    public static void start(Activity activity, String pageTitle, String pid) {
        Intent i = new Intent(activity, NewsListActivity.class);
        i.putExtra("title", pageTitle);
        i.putExtra("pid", pid);
        activity.startActivity(i);
    }

    /**
     * The adapter is created once and afterwards only handed the updated list. The click listener
     * is set again on each call.
     */
    private void refreshList() {
        if (newsAdapter == null) {
            newsAdapter = new LeyiNewsListAdapter(this, newsList);
            mLv.setAdapter(newsAdapter);
        } else {
            newsAdapter.setItems(newsList);
        }
        newsAdapter.setItemClick(new LeyiNewsListAdapter.ItemClick() {
            public void onClick(Datum news) {
                if (news != null) {
                    WebActivity.start(NewsListActivity.this, news.getTitle(), news.getLink());
                }
            }
        });
    }

    private void requestNews() {
        // a refresh starts from the first item, loading more continues after the loaded ones
        // With 20 items loaded, a pull-up asks from offset 20. A pull-down always asks from 0.
        NetCon.getNewsList(this, this.isRefreshing ? 0 : this.newsList.size(), this.pid, this, NewsListBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.leyi_news_list;
    }

    @Override
    public void readIntent(Intent intent) {
        this.pageTitle = intent.getStringExtra("title");
        this.pid = intent.getStringExtra("pid");
    }

    @Override
    public void initViews() {
        this.mTvMainTitle.setText(this.pageTitle);
        // BOTH enables pulling down at the top and pulling up at the bottom, which reach
        // onPullDownToRefresh and onPullUpToRefresh respectively.
        this.mLv.setMode(PullToRefreshBase.Mode.BOTH);
        this.mLv.setOnRefreshListener(this);
        this.isRefreshing = true;
        requestNews();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase view) {
        this.isRefreshing = true;
        requestNews();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase view) {
        this.isRefreshing = false;
        requestNews();
    }

    /**
     * Left empty, so requests from this screen show no loading dialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onFailure() {
        // The pull indicator is ended on failure just as on success, and newsList stays as it was.
        mLv.onRefreshComplete();
    }

    @Override
    public void onSuccess(NewsListBean bean, String json) {
        mLv.onRefreshComplete();
        // A null or empty page returns before the clear. So a pull-down that brings back nothing
        // keeps the old items, and a pull-up past the end changes nothing.
        if (bean != null) {
            if (bean.getData() == null) return;
            if (bean.getData().size() == 0) return;
            if (isRefreshing) {
                newsList.clear();
            }
            newsList.addAll(bean.getData());
            refreshList();
        }
    }
}
