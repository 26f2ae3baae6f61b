/*
 * Renders a block of up to six news items and a button that opens the full list. The constructor
 * inflates the block's layout through the base class, collects the six injected item views in
 * order and binds them at once by calling onVisible. onVisible fills one item view per news entry
 * with its thumbnail, title and subtitle. Tapping an item stores that entry on the activity and
 * opens WebActivity. The more button opens NewsListActivity with this block's title and type.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.activity.WebActivity;
import com.quavemex.leyi.activity.NewsListActivity;
import com.quavemex.leyi.bean.infohome.Datum;
import com.quavemex.leyi.bean.infohome.News;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsListView extends BaseView {
    private News newsData;
    private BitmapUtils imageLoader;
    @InjectView(R.id.one)
    View one;
    @InjectView(R.id.two)
    View two;
    @InjectView(R.id.three)
    View three;
    @InjectView(R.id.four)
    View four;
    @InjectView(R.id.five)
    View five;
    @InjectView(R.id.six)
    View six;
    @InjectView(R.id.more)
    View more;
    private List<View> newsItemViews;
    String newsType, newsTitle;

    public NewsListView(BaseActivity activity, String newsType,
                        String newsTitle, News newsData) {
        super(activity, R.layout.leyi_infohome_newslist);
        this.newsTitle = newsTitle;
        this.newsType = newsType;
        this.newsData = newsData;
        imageLoader = BaseApplication.getBitmapUtils(activity,
                R.color.word_dark_gray_color);
        // The fields one to six are read right after super returns, so they must already be
        // injected by then. Their order here sets the mapping from entry i to view i.
        newsItemViews = new ArrayList<View>();
        newsItemViews.add(one);
        newsItemViews.add(two);
        newsItemViews.add(three);
        newsItemViews.add(four);
        newsItemViews.add(five);
        newsItemViews.add(six);
        // Binding happens at construction time, and each later onVisible binds the same newsData
        // again.
        onVisible();
    }

    /**
     * 点击更多，进入新闻列表，此处需展示新闻标题
     *
     * @param more
     */
    private void bindMoreButton(View more) {
        // The label comes from the check_more string resource and replaces whatever text the
        // layout gave it.
        ButterKnife.<TextView>findById(more, R.id.tv).setText(R.string.check_more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list opens with the block's title and its news type.
                activity.cookieString = newsType;
                activity.cookieTitle = newsTitle;
                NewsListActivity.start(activity, newsTitle, newsType);
            }
        });
    }

    private void bindNewsItem(final Datum news, View item) {
        ImageView img = ButterKnife.findById(item, R.id.img);
        TextView title = ButterKnife.findById(item, R.id.title);
        TextView subTitle = ButterKnife.findById(item, R.id.subtitle);

        imageLoader.display(img, news.getThumbImg());

        title.setText(news.getTitle());

        subTitle.setText(news.getSubTitle());

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.cookieNews = news;
                activity.startActivity(new Intent(activity, WebActivity.class));
            }
        });

    }

    @Override
    public void onVisible() {
        if (newsData != null && newsData.getData() != null) {
            // For example, with 8 entries only the first 6 are bound. With 3 entries, views four
            // to six keep what the layout shows.
            for (int i = 0; i < newsData.getData().size(); i++) {
                Datum item = newsData.getData().get(i);
                if (i < newsItemViews.size()) {
                    bindNewsItem(item, newsItemViews.get(i));
                }
            }
        }
        bindMoreButton(more);
        super.onVisible();
    }
}
