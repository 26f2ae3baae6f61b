/*
 * Shows the selected patient's current queue entries, fetched through NetCon with this activity as
 * the DataCallBack. initViews starts the first load, and reloadData repeats it with a refresh
 * flag. onSuccess parses the response's "data" array and switches between the list and the
 * empty-state view. onFailure always shows the empty state and hides the left line view. The
 * adapter is created on the first non-empty result and reused afterwards.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseSeachMenuActivity;
import com.quavemex.leyi.adapter.QueueWaitAdapter;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.NetCon;

import org.json.JSONArray;

/**
 * 目前排队
 */
public class QueueList extends BaseSeachMenuActivity implements DataCallBack {

    @InjectView(R.id.lvRec)
    ListView lv;
    @InjectView(R.id.nodate)
    View nodate;
    @InjectView(R.id.queue_left_line)
    View queue_left_line;

    private QueueWaitAdapter waitAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QueueList.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_queue_proc;
    }

    @Override
    public void readIntent(Intent intent) {

    }

    @Override
    public void onSuccess(Object obj, String json) {
        dismissLoading();
        showQueue(json);
    }

    @Override
    public void initViews() {
        // Base setup runs before the first load, which reads the inherited selectedPatient.
        super.initViews();
        footTips = getString(R.string.foot_queuing_tips);
        TextView tvNoDate = ButterKnife.findById(nodate, R.id.tvNoDate);
        tvNoDate.setText(R.string.no_queue);
        View foot = LayoutInflater.from(this).inflate(R.layout.footer_null_list, null);
        // The footer is added before any adapter is set, which older ListView versions require.
        lv.addFooterView(foot);
        loadQueue(false);
    }

    @Override
    public void onFailure() {
        dismissLoading();
        // Failure produces the same view state as an empty response: list and left line hidden,
        // no-data view shown.
        lv.setVisibility(View.GONE);
        nodate.setVisibility(View.VISIBLE);
        queue_left_line.setVisibility(View.GONE);
    }

    @Override
    public void onPatientSelected(Patient patient) {
        super.onPatientSelected(patient);
    }

    private void loadQueue(boolean fresh) {
        // The refresh flag is sent as 1 for a fresh load and 0 otherwise.
        NetCon.requestQueue(this, selectedPatient, fresh ? 1 : 0, this, null);
    }

    private void showQueue(String result) {
        // Both a null result and an empty array lead to the empty state below.
        JSONArray list = JSONUtils.getJSONArray(result, "data", null);
        lv.setVisibility(View.GONE);
        if (list == null || list.length() == 0) {
            lv.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            queue_left_line.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.VISIBLE);
            queue_left_line.setVisibility(View.VISIBLE);
            nodate.setVisibility(View.GONE);
            // The adapter is built once; later results go through setData so the same adapter
            // stays attached.
            if (waitAdapter == null) {
                waitAdapter = new QueueWaitAdapter(this, list);
                lv.setAdapter(waitAdapter);
            } else {
                waitAdapter.setData(list);
            }

        }
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void reloadData(boolean refresh) {
        loadQueue(refresh);
    }

    @OnClick(R.id.btnBack)
    void clickback() {
        finish();
    }
}
