/*
 * Base for fragments. onCreateView inflates getLayoutId without attaching it to the container,
 * injects the views, and stores the host activity as context. It calls initViews last, so
 * subclasses can use both the views and context there.
 */
package com.quavemex.leyi;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类. The view is inflated from getLayoutId and bound before initViews runs.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, view);
        context = getActivity();
        initViews();
        return view;
    }
}
