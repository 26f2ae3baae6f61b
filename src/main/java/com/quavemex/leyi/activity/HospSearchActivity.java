package com.quavemex.leyi.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.AdapterView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.SearchHospAdapter;
import com.quavemex.leyi.bean.sh.ShBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;

public class HospSearchActivity extends BaseActivity implements DataCallBack<ShBean> {

    @InjectView(R.id.etSearch)
    EditText etSearch;
    @InjectView(R.id.lvRec)
    ListView lv;


    SearchHospAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.leyi_search;
    }

    @Override
    public void readIntent(Intent data) {
    }

    // only the response to the latest search is shown: SearchWatcher hands on no other
    @Override
    public void onSuccess(ShBean t, String rawData) {
        updateList(t);

    }

    @Override
    public void initViews() {
        addSearchListener();
    }

    private void updateList(ShBean t) {
        if (t != null && t.getData() != null) {
            if(adapter==null){
                adapter = new SearchHospAdapter(HospSearchActivity.this, t.getData());
                lv.setAdapter(adapter);
            }else{
                adapter.setData(t.getData());
            }

            // The click listener is set again on each update with new data.
            lv.setOnItemClickListener(new HospitalClickListener(this));
        }
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void showLoading() {

    }

    @OnClick(R.id.btnCancel)
    public void clickCancel() {
        finish();
    }

    /**
     * searchCount counts non-empty queries, so it is the number of the latest search.
     */
    int searchCount;

    /**
     * Empty queries are not counted. Returns the number of the latest search.
     */
    final  int countSearch(String query) {
        if (!Utils.isEmpty(query)) {
            searchCount++;
        }
        return searchCount;
    }

    private void addSearchListener() {
        etSearch.addTextChangedListener(new SearchWatcher(this));
    }

    /**
     * Searches hospitals by the typed name after each change; empty text sends no request. A reply is
     * handed to the activity only while its search is still the latest one.
     */
    static class SearchWatcher
        implements TextWatcher
    {
        final HospSearchActivity activity;

        SearchWatcher(HospSearchActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            String query = s.toString().trim();
            final int search = this.activity.countSearch(query);
            if (!Utils.isEmpty(query)) {
                NetCon.searchHospitals(this.activity, query, "", 20, 0, new DataCallBack<ShBean>()
                {
                    @Override
                    public void showLoading()
                    {
                        activity.showLoading();
                    }

                    @Override
                    public void onSuccess(ShBean t, String rawData)
                    {
                        if (search == activity.searchCount) {
                            activity.onSuccess(t, rawData);
                        }
                    }

                    @Override
                    public void onFailure()
                    {
                        activity.onFailure();
                    }
                }, ShBean.class);
            }
        }
    }

    /**
     * Asks whether to choose the tapped hospital; the confirm stores it (ConfirmListener).
     */
    static class HospitalClickListener
        implements AdapterView.OnItemClickListener
    {
        final HospSearchActivity activity;

        HospitalClickListener(HospSearchActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            this.activity.showAlert(null, "选择" + this.activity.adapter.getHospital(position).getName() + "？", "确定", "取消",
                    new ConfirmListener(this, position));
        }
    }

    /**
     * On confirm, saves the hid of the hospital at position under "hid". The hospital is read from
     * the adapter at the tap, so a later search reply does not change it.
     */
    static class ConfirmListener
        implements BaseActivity.OnAlertSureClickListener
    {
        final HospitalClickListener listener;
        final String hid;

        ConfirmListener(HospitalClickListener listener, int position)
        {
            this.listener = listener;
            this.hid = listener.activity.adapter.getHospital(position).getHid();
        }

        @Override
        public void onSureClick()
        {
            LocalStorage.getInstance(this.listener.activity.getApplicationContext()).putString("hid", this.hid);
        }
    }
}
