/*
 * Shows a paged list of hospitals for a city, requesting 10 at a time sorted either by distance or
 * by the other order picked with a header button. loadHospitals asks NetCon for the page at
 * offset, and hospCallBack appends it to hospitals, advances offset and redraws through
 * showHospitals. A footer stored under footViewKey loads the next page; a short or empty page
 * removes it and sets showMoreFooter, so addLoadMoreFooter puts it back when paging restarts.
 * Changing the sort or the city clears the list, resets offset and noData, and reloads from zero.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.HospAdapter;
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.quavemex.leyi.bean.shPlatform.ShBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HospitalList extends BaseActivity {
    @InjectView(R.id.lvHos)
    ListView lvHos;
    @InjectView(R.id.tvSwitchCity)
    TextView tvSwitchCity;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    HospAdapter adapter;
    private String city;
    /**
     * Holds every page loaded since the last reset; the adapter is built on this same list.
     */
    List<Datum> hospitals = new ArrayList<Datum>();
    /**
     * The footer is added and removed through the base class under this key, so both calls must
     * use the same value.
     */
    String footViewKey = "key_footview_rec";
    /**
     * Set once an empty page arrives; footer clicks then do nothing until toggleSort or a city
     * change clears it.
     */
    boolean noData;
    ShBean shBean;
    /**
     * Number of hospitals received since the last reset, sent as the paging offset; e.g. after
     * pages of 10 and 10 it is 20.
     */
    int offset;
    /**
     * True while the footer is removed, telling addLoadMoreFooter to add it back; false keeps it
     * from being added a second time.
     */
    boolean showMoreFooter;

    private boolean loaded = true;

    /**
     * Picks the sort flag sent to NetCon and whether the adapter hides distances; starts true.
     */
    private boolean sortByDistance = true;

    /**
     * The city goes in the "city" extra, which readIntent reads back.
     */
    public static void start(Activity activity, String city) {
        Intent intent = new Intent(activity, HospitalList.class);
        intent.putExtra("city", city);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hos_list;
    }

    @Override
    public void readIntent(Intent intent) {
        city = intent.getStringExtra("city");
    }

    @Override
    public void initViews() {
        // With no city the title shows a prompt instead, and the request still goes out with the
        // city as it is.
        if (Utils.isEmpty(city)) {
            tvTitle.setText("选择城市");
        } else {
            tvTitle.setText(city);
        }
        loadHospitals();
    }

    private DataCallBack<ShBean> hospCallBack = new DataCallBack<ShBean>() {

        @Override
        public void onSuccess(ShBean bean, String json) {
            dismissLoading();
            shBean = bean;
            if (bean != null && bean.getData() != null) {
                // An empty page sets noData, and until paging restarts a footer click returns
                // without loading.
                if (bean.getData().size() == 0) {
                    noData = true;
                    removeFooter(lvHos, footViewKey);
                    showMoreFooter = true;
                } else {
                    offset += bean.getData().size();
                }
                // A page shorter than 10 is treated as the last one and removes the footer; e.g. 7
                // results add 7 to offset and drop the footer. An empty page also passes here,
                // which only repeats the removal and the flag.
                if (bean.getData().size() < 10) {
                    removeFooter(lvHos, footViewKey);
                    showMoreFooter = true;
                }
                // Even an empty page reaches showHospitals, so the adapter is still created on the
                // first response.
                hospitals.addAll(bean.getData());
                showHospitals();

            }

        }

        @Override
        public void onFailure() {
            dismissLoading();

        }

        @Override
        public void showLoading() {
            HospitalList.this.showLoading("加载中...");
        }

    };

    /**
     * 显示数据
     */
    final void showHospitals() {
        // The first call builds the adapter and item listener; later calls only push the current
        // list and the distance flag into it.
        if (adapter == null) {
            adapter = new HospAdapter(HospitalList.this, hospitals,!sortByDistance);
            adapter.notifyDataSetChanged();
            lvHos.setAdapter(adapter);
            lvHos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the header added in onCreate, so rows are shifted by one; e.g.
                    // position 3 maps to datum index 2.
                    if (position == 0) {
                        return;
                    }
                    Datum datum = adapter.getDatum(position - 1);
                    // Only when multiHospital is set are the picked pid and hid stored through
                    // Constants.
                    if (multiHospital) {
                        Constants.savePidAndHid(HospitalList.this, datum.getPid(), datum.getHid());
                    }
                    // DeptList receives whether siteStatus equals 1; the datum is saved after it
                    // is started.
                    DeptList.start(HospitalList.this,datum.getSiteStatus()==1);
                    ShBean.saveData(HospitalList.this, datum);
                }
            });
        } else {
            adapter.setHideDistance(!sortByDistance);
            adapter.setItems(hospitals);
        }

    }

    /**
     * 加载医院
     */
    final void loadHospitals() {
        // The two calls differ only in the boolean sort argument, which mirrors sortByDistance;
        // the coordinates come from Constants either way.
        if (sortByDistance) {
            NetCon.getHospitalList(this, 10, offset, city, true, Constants.latitude, Constants.longitude, hospCallBack, ShBean.class);
        } else {
            NetCon.getHospitalList(this, 10, offset, city, false, Constants.latitude, Constants.longitude, hospCallBack, ShBean.class);
        }
    }

    private View headerView;

    private TextView btnSwitchHos;

    /**
     * Builds the header that onCreate adds to lvHos; its button toggles the sort.
     */
    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_lv_choose_hos_header, null, false);
        ImageView iv = (ImageView) headerView.findViewById(R.id.iv);
        View parent = ButterKnife.findById(headerView, R.id.LinearRecHos);
        // The header height keeps a 34:64 ratio to screen width; e.g. a 1080-pixel-wide screen
        // gives (int)(1080*34/64) = 573.
        ViewUtils.setHeight(parent, (int) (ScreenUtils.getScreenWidth(this) * 34.0F / 64.0F));
        btnSwitchHos = (TextView) headerView.findViewById(R.id.btnSwitchHos);
        btnSwitchHos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSort();
            }
        });
        LinearLayout ll = (LinearLayout) headerView.findViewById(R.id.linerReg);
        ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }

        });
    }

    /**
     * Labels the button for the current order; toggleSort calls it right after flipping the flag.
     */
    private void updateSortText() {
        if (sortByDistance) {
            btnSwitchHos.setText(getResources().getString(R.string.hos_distance));
        } else {
            btnSwitchHos.setText(getResources().getString(R.string.hos_lever));
        }
    }

    /**
     * The list, offset and noData are reset before loadHospitals so the request starts at zero
     * with the new sort; addLoadMoreFooter restores the footer if an earlier short page removed
     * it.
     */
    final void toggleSort() {
        hospitals.clear();
        offset = 0;
        noData = false;
        sortByDistance = !sortByDistance;
        addLoadMoreFooter();
        updateSortText();
        loadHospitals();
    }

    @OnClick(R.id.tvSwitchCity)
    void changeCity() {
        // SelectCity is opened with request code 3001, and onActivityResult reacts only to that
        // code with result code 3002.
        Intent intent = new Intent();
        intent.setClass(this, SelectCity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 3001);
    }

    @OnClick(R.id.btnBack)
    void clickBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001 && resultCode == 3002) {
            // data is read without a null check, so a 3002 result must come with an intent
            // carrying "city".
            city = data.getStringExtra("city");
            String myCity = LocalStorage.getInstance(this).getString("myCity");
            // Whether or not the picked city matches, city ends up equal to the stored myCity
            // value.
            if (!city.equals(myCity)) {
                city = myCity;
            }
            tvTitle.setText(city);
            // The same reset as toggleSort, but the sort order is kept.
            hospitals.clear();
            offset = 0;
            noData = false;
            addLoadMoreFooter();
            loadHospitals();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lvHos is used right after super.onCreate, so it must already be bound by then.
        initHeader();
        lvHos.addHeaderView(headerView);
        addFooter(lvHos, "查看更多", footViewKey, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignored after an empty page; otherwise addLoadMoreFooter only clears
                // showMoreFooter here, since the footer is still showing.
                if (noData) {
                    return;
                }
                addLoadMoreFooter();
                loadHospitals();
            }
        });

    }

    /**
     * 添加更多 Footer
     */
    private void addLoadMoreFooter() {
        // A new footer is added only when one was removed, and the flag is always cleared, so
        // repeated calls add at most one.
        if (showMoreFooter) {
            addFooter(lvHos, "查看更多", footViewKey, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noData) {
                        return;
                    }
                    addLoadMoreFooter();
                    loadHospitals();
                }
            });
        }
        showMoreFooter = false;
    }
}
