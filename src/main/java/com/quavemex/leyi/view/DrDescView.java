/*
 * A BaseView whose two text fields are filled by ButterKnife injection from the tvKeshi and
 * tvExpertContent ids.
 */
package com.quavemex.leyi.view;

import android.widget.TextView;

import butterknife.InjectView;

import com.quavemex.kszyy.R;

public class DrDescView extends BaseView {
    @InjectView(R.id.tvKeshi)
    TextView tvKeshi;
    @InjectView(R.id.tvExpertContent)
    TextView tvExpertContent;

    protected DrDescView() {
        super(null, 0);
    }
}
