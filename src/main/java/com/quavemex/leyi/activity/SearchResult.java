/*
 * Runs a combined hospital, department and doctor search for one city, switching between a
 * saved-history list and a result list as the query text changes. Every text edit goes through
 * search: blank text shows history, anything else sends a NetCon.searchAll request whose success
 * fills or refreshes one shared LeyiSearchAdapter. Picking a result records it with HistoryUtils
 * and stores a pid and hospital id through Constants, and only a hospital pick opens DeptList.
 * initViews relies on readIntent having already filled city and searchString.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.LeyiSearchAdapter;
import com.quavemex.leyi.adapter.LeyiSearchHistoryAdapter;
import com.quavemex.leyi.bean.saNew.Datum;
import com.quavemex.leyi.bean.saNew.Department;
import com.quavemex.leyi.bean.saNew.Doctor;
import com.quavemex.leyi.bean.saNew.Hospital;
import com.quavemex.leyi.bean.saNew.saNewBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.HistoryUtils;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;

import java.util.List;

public class SearchResult extends BaseActivity {
    @InjectView(R.id.etSearch) ClearEditText etSearch;
    @InjectView(R.id.lvSearch) ListView lvSearch;
    @InjectView(R.id.lvHist) ListView lvHist;
    @InjectView(R.id.noDataSearch) View noDataSearch;

    private String city;
    private String searchString;

    /**
     * With no searchString extra, initViews starts no search and onResume shows the history list
     * because the box is blank.
     */
    public static void start(Activity context, String city) {
        Intent intent = new Intent(context, SearchResult.class);
        intent.putExtra("city", city);
        context.startActivity(intent);
    }

    /**
     * A non-empty searchString makes initViews put it in the box and search at once.
     */
    public static void startWithSearch(Activity activity, String city, String searchString) {
        Intent intent = new Intent(activity, SearchResult.class);
        intent.putExtra("city", city);
        intent.putExtra("searchString", searchString);
        activity.startActivity(intent);
    }

    /**
     * Department and doctor picks save history and ids but stay on this screen; the hospital id
     * for both comes from getDhid.
     */
    private void onDepartmentSelected(Department item) {
        HistoryUtils.saveHistory(this, item);
        Constants.savePidAndHid(this, item.getPid(), item.getDhid());
    }

    private void onDoctorSelected(Doctor item) {
        HistoryUtils.saveHistory(this, item);
        Constants.savePidAndHid(this, item.getPid(), item.getDhid());
    }

    /**
     * Hospitals store getHid instead of getDhid, and DeptList gets true only when getSiteStatus is
     * exactly 1, so 0 or 2 both pass false.
     */
    private void onHospitalSelected(Hospital item) {
        HistoryUtils.saveHistory(this, item);
        Constants.savePidAndHid(this, item.getPid(), item.getHid());
        DeptList.start(this, item.getSiteStatus() == 1);
    }

    private LeyiSearchHistoryAdapter historyAdapter;
    /**
     * The first non-null result creates the adapter and binds the item listener once; later
     * results only swap the three lists through setResults. A null response or null datum leaves
     * the adapter as it was and shows the empty view.
     */
    private void showSearchResult(saNewBean res) {
        if (res!= null && res.getDatum() != null) {
            if (searchAdapter == null) {
                searchAdapter = new LeyiSearchAdapter(this, res.getDatum().getHospitals(), res.getDatum().getDepartments(), res.getDatum().getDoctors());
                lvSearch.setAdapter(searchAdapter);
                lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // getItem can return a hospital, department or doctor from the one
                        // combined list; any other object is ignored.
                        Object item = searchAdapter.getItem(position);
                        if (item instanceof Hospital) {
                            onHospitalSelected((Hospital)item);
                        } else if (item instanceof Department) {
                            onDepartmentSelected((Department) item);
                        } else if (item instanceof Doctor) {
                            onDoctorSelected((Doctor) item);
                        }
                    }
                });
            } else {
                searchAdapter.setResults(res.getDatum().getHospitals(), res.getDatum().getDepartments(), res.getDatum().getDoctors());
            }
            // For example 0 hospitals, 2 departments and 0 doctors makes result true and shows the
            // list, while 0, 0 and 0 shows noDataSearch.
            boolean result = false;
            Datum data = res.getDatum();
            List<Department> departments = data.getDepartments();
            List<Doctor> doctors = data.getDoctors();
            // Any hospital, department or doctor shows the list. All three lists must be non-null
            // here.
            if (data.getHospitals().size() != 0 || departments.size() != 0 || doctors.size() != 0) {
                result = true;
            }
            if (result) {
                L.log("  结果 = " + true);
                lvSearch.setVisibility(View.VISIBLE);
                noDataSearch.setVisibility(View.GONE);
            } else {
                L.log("  结果 = " + false);
                lvSearch.setVisibility(View.GONE);
                noDataSearch.setVisibility(View.VISIBLE);
            }
        } else {
            L.log("  结果 = " + false);
            lvSearch.setVisibility(View.GONE);
            noDataSearch.setVisibility(View.VISIBLE);
        }
    }

    LeyiSearchAdapter searchAdapter;

    /**
     * responseCount rises on every success or failure callback and searchCount on every request
     * sent; this class only increments them.
     */
    int responseCount;
    private int searchCount;
    /**
     * Each non-blank call sends its own request, and every reply that arrives goes to
     * showSearchResult, whichever query it answers.
     */
    final void search(String search) {
        if (Utils.isBlank(search)) { // show history
            showHistory();
        } else {
            lvHist.setVisibility(View.GONE);
            lvSearch.setVisibility(View.VISIBLE);
            ++ searchCount;
            NetCon.searchAll(this, search, city, new DataCallBack<saNewBean>() {
                @Override
                public void showLoading() {

                }

                @Override
                public void onSuccess(saNewBean data, String json) {
                    L.log("搜索数据= " + json);
                    ++ responseCount;
                    showSearchResult(data);
                }

                @Override
                public void onFailure() {
                    // A failed request changes no views, so the last shown results stay visible.
                    ++ responseCount;
                }
            }, saNewBean.class);
        }
    }

    private void bindTextWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, so typing five characters sends five requests, and
                // clearing the box switches back to history.
                search(s.toString());
            }
        });
    }

    @OnClick(R.id.btnCancel) public void clickCancel() {
        finish();
    }

    /**
     * The adapter is built once from HistoryUtils.getHistory; later calls reload it with setItems.
     * After the user confirms clearing, calling showHistory again refills the adapter from the
     * now-cleared store.
     */
    final void showHistory() {
        lvHist.setVisibility(View.VISIBLE);
        lvSearch.setVisibility(View.GONE);
        if (historyAdapter == null) {
            historyAdapter = new LeyiSearchHistoryAdapter(this, HistoryUtils.getHistory(this));
            lvHist.setAdapter(historyAdapter);
            historyAdapter.setClickClearHistListener(new LeyiSearchHistoryAdapter.clickClearHist() {
                @Override
                public void onClick() {
                    showAlert("要清除历史搜索吗？", "按确定清除掉历史搜索", "确定", "取消", new OnAlertSureClickListener() {
                        @Override
                        public void onSureClick() {
                            HistoryUtils.clearHistory(SearchResult.this);
                            showHistory();
                        }
                    });
                }
            });
        } else {
            historyAdapter.setItems(HistoryUtils.getHistory(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.leyi_search;
    }

    @Override
    public void readIntent(Intent parms) {
        // Either extra is null when the starter did not set it; a null city is passed as is to
        // every search.
        city = parms.getStringExtra("city");
        searchString = parms.getStringExtra("searchString");
    }

    @Override
    public void initViews() {
        bindTextWatcher();
        if (multiHospital)
            etSearch.setHint(R.string.search_hosp_keshi_dr_reg);
        else
            etSearch.setHint(R.string.search_hosp_keshi_dr_reg_danyuan);
        // Both lookups search inside noDataSearch, so that layout must contain tvNoDate and
        // ivNodata.
        TextView tv = ButterKnife.findById(noDataSearch, R.id.tvNoDate);
        tv.setText(R.string.non_message);
        ImageView iv = ButterKnife.findById(noDataSearch, R.id.ivNodata);
        iv.setImageResource(R.drawable.icon_none_search);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        noDataSearch.setBackgroundColor(getResources().getColor(R.color.word_white_color));

        if (!TextUtils.isEmpty(searchString)) {
            // The watcher is bound before this, so setText already runs search through
            // afterTextChanged, and the next line sends one more request for the same text.
            etSearch.setText(searchString);
            search(searchString);
        }
        focusInput(etSearch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up entries saved by a result click when the user comes back with
        // an empty box.
        if (Utils.isBlank(etSearch.getText().toString())) {   // show history
            showHistory();
        }
    }
}
