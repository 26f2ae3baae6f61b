/*
 * Finds the six news item views and the more view of a NewsListView by id and stores them in its
 * fields. Every lookup fails, naming its field, if the view is missing, and reset nulls all seven.
 */
package com.quavemex.leyi.view;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class NewsListView$$ViewInjector {
  public static void inject(Finder finder, final com.quavemex.leyi.view.NewsListView target, Object source) {
    target.one = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.two = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.three = finder.findRequiredView(source, R.id.three, "field 'three'");
    target.four = finder.findRequiredView(source, R.id.four, "field 'four'");
    target.five = finder.findRequiredView(source, R.id.five, "field 'five'");
    target.six = finder.findRequiredView(source, R.id.six, "field 'six'");
    target.more = finder.findRequiredView(source, R.id.more, "field 'more'");
  }

  public static void reset(com.quavemex.leyi.view.NewsListView target) {
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.more = null;
  }
}
