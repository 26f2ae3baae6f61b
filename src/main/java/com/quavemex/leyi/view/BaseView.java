package com.quavemex.leyi.view;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.quavemex.leyi.BaseActivity;

/**
 * A part of a screen with its own layout; not an android View. The constructor inflates the
 * layout and binds the subclass's views before it returns.
 */
public abstract class BaseView {
    public BaseActivity activity;
    private View view;

    protected boolean loading;
    protected boolean loaded;
    /**
     * True until the first onVisible has run.
     */
    protected boolean firstVisit = true;

    /**
     * With a null activity nothing is inflated.
     */
    public BaseView(BaseActivity activity, int layout) {
        this.activity = activity;
        if (activity != null) {
            view = LayoutInflater.from(activity).inflate(layout, null);
            ButterKnife.inject(this, view);
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Called when the part is shown; subclasses load here and call super last.
     */
    public void onVisible() {
        firstVisit = false;
    }

    /**
     * Not while a request runs or after the data came.
     */
    protected boolean canLoad() {
        return !loading && !loaded;
    }

    protected void switchViews(View hide, View show) {
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
    }
}
