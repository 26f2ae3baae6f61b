/*
 * Pairs an icon, an edit box and a label, and applies the hint, input type, icon and text
 * resources held in its fields each time onVisible runs, before handing on to the base class.
 */
package com.quavemex.leyi.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * 左图右编辑框
 */
public class IvEtTvView extends BaseView {
    @InjectView(R.id.iv)
    ImageView mIv;
    @InjectView(R.id.et)
    EditText mEt;
    @InjectView(R.id.tv)
    TextView mTv;
    private int hintRes;
    private int iconRes;
    private int inputType;
    private int textRes;

    @Override
    public void onVisible() {
        // A value of 0 or less counts as unset, so that property keeps what the layout gave it.
        if (hintRes > 0) {
            mEt.setHint(hintRes);
        }

        if (inputType > 0) {
            mEt.setInputType(inputType);
        }

        if (iconRes > 0) {
            mIv.setImageResource(iconRes);
        }

        if (textRes > 0) {
            mTv.setText(textRes);
        }

        super.onVisible();
    }

    protected IvEtTvView() {
        super(null, 0);
    }
}
