package com.quavemex.leyi.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.SearchHospAdapter;
import com.quavemex.leyi.bean.sh.ShBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.Utils;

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

    // only the response to the latest search is shown: HospSearchActivity$1 hands on no other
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
            lv.setOnItemClickListener(new HospSearchActivity$2(this));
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
     * expectedCount counts non-empty queries, so it is the number of the latest search.
     */
    int expectedCount;

    /**
     * Empty queries are not counted. Returns the number of the latest search.
     */
    final  int countSearch(String query) {
        if (!Utils.isEmpty(query)) {
            expectedCount++;
        }
        return expectedCount;
    }

    private void addSearchListener() {
        etSearch.addTextChangedListener(new HospSearchActivity$1(this));
    }
}
