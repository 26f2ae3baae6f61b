/*
 * Loads the hospital guide once, when the views are set up, and renders it as a stack of views.
 * initViews starts NetCon.getHospitalGuide with this activity as the callback. onSuccess hides the
 * loading dialog, parses the raw reply text rather than the typed result, and passes the JSON to
 * renderGuide. renderGuide empties mContent and adds one view for each supported entry.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.view.BaseView;
import com.quavemex.leyi.view.PublicTextListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospitalGuide extends BaseActivity implements DataCallBack {

    public static void start(Activity ctx) {
        Intent i = new Intent(ctx, HospitalGuide.class);
        ctx.startActivity(i);
    }

    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;

    @InjectView(R.id.content)
    LinearLayout mContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_guide;
    }

    @Override
    public void readIntent(Intent data) {
    }

    @Override
    public void showLoading() {
        showLoading("加载中");
    }

    @Override
    public void onSuccess(Object t, String rawData) {
        dismissLoading();
        try {
            // A reply that is not a JSON object is only logged, leaving the content as it was.
            renderGuide(new JSONObject(rawData));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void initViews() {

        NetCon.getHospitalGuide(this,this);

    }

    @Override
    public void onFailure() {
        dismissLoading();
    }

    // builds one view per "text_list" entry of the data array; other types are skipped
    private void renderGuide(JSONObject jsonObject) {
        try {
            mContent.removeAllViews();
            // A missing data key gives null, so nothing is added after the content is cleared.
            JSONArray jsonArray = JSONUtils.getJSONArray(jsonObject, "data", null);
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.getJSONObject(i);
                    String mType = JSONUtils.getString(jObj, "mType", null);
                    BaseView mBasePage = null;
                    // Any failure inside the loop, such as an entry without mType, jumps to the
                    // catch and stops the remaining entries; views added before it stay.
                    if (mType.equals("text_list")) {
                        mBasePage = new PublicTextListView(HospitalGuide.this, jObj);
                    }
                    if (mBasePage != null) {
                        mContent.addView(mBasePage.getView());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.btnBack)
    void clickBack() {
        finish();
    }
}
