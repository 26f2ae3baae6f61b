/*
 * Shows a titled text page: start passes desc and title as intent extras, readIntent copies them
 * into fields, and initViews puts them into the text and title views.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.tools.Utils;

public class HospitalInfo extends BaseActivity {

    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;
    @InjectView(R.id.tvShowText)
    TextView tvShowText;

    public static void start(Activity ctx, String desc, String title) {
        Intent i = new Intent(ctx, HospitalInfo.class);
        i.putExtra("desc", desc);
        i.putExtra("title", title);
        ctx.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_introduce;
    }

    private String desc;
    private String title;

    @Override
    public void readIntent(Intent data) {
        desc = data.getStringExtra("desc");
        title = data.getStringExtra("title");
    }

    @Override
    public void initViews() {
        // When Utils.isEmpty reports a value as empty, the view keeps the text it has from the
        // layout instead of being blanked.
        if(!Utils.isEmpty(desc)){
            tvShowText.setText(desc);
        }
        if(!Utils.isEmpty(title)){
            tvMainTitle.setText(title);
        }
    }

	@OnClick(R.id.btnBack)
	void clickBack() {
		finish();
	}
}
