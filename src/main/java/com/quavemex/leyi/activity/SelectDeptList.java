/*
 * Lists department names for the hospital from Constants.getHid. initViews shows a loading dialog
 * and asks the controller to load. The public onDataLoaded and onDataFailed both close the dialog,
 * and onDataLoaded also fills the list. A tap passes the name at that position on as the
 * department extra and closes this screen.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.citybean.Item;
import com.quavemex.leyi.controller.SelectDeptListController;
import com.quavemex.leyi.tools.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择科室：点中的科室名交给按科室找医院的页面（QuckHospitalListActivity）
 */
public class SelectDeptList extends BaseActivity {

    private ListView lv;
    private List<String> deptNames = new ArrayList<String>();
    private SelectDeptListController controller;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_dept_list;
    }

    @Override
    public void readIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv = (ListView) findViewById(R.id.lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelectDeptList.this, QuckHospitalListActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing hospital list screen is reused
                // instead of a new one being stacked; finish then removes this picker.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // deptNames backs the adapter, so position points to the same name that was
                // tapped.
                intent.putExtra("department", deptNames.get(position));
                startActivity(intent);
                finish();
            }
        });
        controller = new SelectDeptListController(this);
        showLoading("加载中...");
        controller.loadDepartments(Constants.getHid(this));
    }

    public void onDataLoaded(Map<String, ArrayList<Item>> data) {
        dismissLoading();
        // Cleared first so a second load replaces the names instead of appending to them.
        deptNames.clear();
        // Groups are walked in the map's own order, and each item's getCity value becomes a name.
        // For example, groups A:[x,y] and B:[z] give x, y, z if the map yields A first.
        for (ArrayList<Item> group : data.values()) {
            for (Item item : group) {
                deptNames.add(item.getCity());
            }
        }
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, deptNames));
    }

    public void onDataFailed() {
        // On failure the list keeps whatever adapter it already had, or none.
        dismissLoading();
    }
}
