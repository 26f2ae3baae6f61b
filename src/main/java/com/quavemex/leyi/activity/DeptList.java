/*
 * Shows a hospital's departments and opens the doctor list for the department the user taps. Every
 * onResume fetches the top-level departments with an empty pid. A response with viewType 1 fills a
 * two-pane parent and child list; any other viewType fills one flat list of letter headers and
 * rows. Both layouts put locally stored history items first. When a hospital id is stored,
 * initViews also loads the hospital home page into the header. readIntent must run before
 * initViews, because initViews reads the flag that readIntent stores.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.adapter.DmChildListAdapter;
import com.quavemex.leyi.adapter.DmParentListAdapter;
import com.quavemex.leyi.adapter.LeyiDmListAdapter;
import com.quavemex.leyi.bean.sd.Datum;
import com.quavemex.leyi.bean.sd.Item;
import com.quavemex.leyi.bean.sd.SdBean;
import com.quavemex.leyi.bean.websitehosphome.ServiceModule;
import com.quavemex.leyi.bean.websitehosphome.WebsiteHospHomeBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.PinnedSectionListView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class DeptList extends BaseActivity {
    @InjectView(R.id.tvMainTitle)
    TextView mTvMainTitle;

    @InjectView(R.id.btnBack)
    TextView mBtnBack;

    @InjectView(R.id.lv)
    PinnedSectionListView mLv;

    @InjectView(R.id.btnJmpWx)
    View btnJmpWx;

    @InjectView(R.id.nodata)
    TextView mNodata;

    @InjectView(R.id.lineDmList)
    View lineDmList;

    @InjectView(R.id.lvParent)
    ListView lvParent;

    @InjectView(R.id.lvChild)
    ListView lvChild;

    @InjectView(R.id.tvLever)
    TextView tvlever;
    @InjectView(R.id.ivReg)
    TextView ivReg;
    @InjectView(R.id.ivQueue)
    TextView ivQueue;
    @InjectView(R.id.ivPay)
    TextView ivPay;
    @InjectView(R.id.ivAssay)
    TextView ivAssay;
    @InjectView(R.id.relImage)
    RelativeLayout relIamge;
    @InjectView(R.id.tvContent)
    TextView tvContent;
    /**
     * Read from the "bMicroStation" extra, and false when the extra is absent. It only decides
     * whether btnJmpWx is visible.
     */
    private boolean microStation;
    /**
     * Each adapter is created on the first response that needs it and is reused after that through
     * setItems or setData. That way each list view gets its click listener only once.
     */
    LeyiDmListAdapter listAdapter;
    DmParentListAdapter parentAdapter;
    DmChildListAdapter childAdapter;
    /**
     * Created in initViews with icon_default_hos as the default image, before loadHospital can
     * trigger showHospital, which uses it.
     */
    private BitmapUtils bitmapUtils;

    public static void start(Activity activity, boolean bMicroStation) {
        Intent intent = new Intent(activity, DeptList.class);
        // The key must match the one readIntent reads, or microStation falls back to false.
        intent.putExtra("bMicroStation", bMicroStation);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dm_list;
    }

    @Override
    public void readIntent(Intent intent) {
        microStation = intent.getBooleanExtra("bMicroStation", false);
    }

    @Override
    public void initViews() {
        if (microStation) {
            btnJmpWx.setVisibility(View.VISIBLE);
        } else {
            btnJmpWx.setVisibility(View.GONE);
        }
        bitmapUtils = BaseApplication.getBitmapUtils(this,R.drawable.icon_default_hos);
        // The default hospital image stays as the background until a non-empty image URL arrives
        // in showHospital.
        relIamge.setBackgroundResource(R.drawable.icon_default_hos);
        // The hospital home is fetched only when a non-empty hospital id is stored; otherwise the
        // header keeps its defaults.
        if(!Utils.isEmpty(Constants.getHid(this)))
            loadHospital();
    }

    @OnClick(R.id.btnJmpWx)
    void clickjmpwx() {
        HospitalSiteHome.start(this);
    }

    @OnClick(R.id.btnBack)
    void clickback() {
        finish();
    }

    /**
     * The title comes from the hospital field of the first item of the first group. An empty list
     * or a null along the way throws, the exception is caught, and the title is left as it was.
     * showHospital also sets this title, so whichever response arrives last wins.
     */
    private void showTitle(SdBean data) {
        try {
            Datum d = data.getData().get(0);
            String title = d.getItems().get(0).getHospital();
            mTvMainTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays true until the first successful department load, so the loading dialog appears on the
     * first fetch only. A failure leaves it true, so the next resume shows the dialog again.
     */
    boolean loading = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from DoctorList, so the lists are rebuilt from
        // a fresh response each time.
        loadDepartments("");
    }

    private void loadDepartments(final String pid) {
        NetCon.getDepartmentList(this, pid, new DataCallBack<SdBean>() {
            @Override
            public void showLoading() {
                if (loading) {
                    DeptList.this.showLoading("加载中...");
                }
            }

            @Override
            public void onSuccess(SdBean data, String json) {
                loading = false;
                dismissLoading();
                if (data != null) {
                    // The pid here is always empty from onResume, so skipHistory is false and
                    // showDepartments adds the history group.
                    if(data.getViewType() == 1) {
                        showDepartments(!Utils.isEmpty(pid), data);
                    }else{
                        showItems(data);
                    }
                }

            }

            @Override
            public void onFailure() {
                // A failed fetch only closes the dialog; the visible list keeps whatever the
                // previous response showed.
                dismissLoading();
            }
        }, SdBean.class);
    }

    /**
     * Holds the last hospital home response, null included.
     */
    private WebsiteHospHomeBean hospital;


    private void loadHospital(){

        NetCon.getHospitalHome(this, hospitalCallBack, WebsiteHospHomeBean.class);


    }
    /**
     * Null data or a null datum leaves the whole header untouched. The image is loaded only when
     * its URL is non-empty.
     */
    private void showHospital(WebsiteHospHomeBean data) {
        hospital = data;
        // A flag of the service module above zero shows its entry, and zero or less hides it. A home
        // without a service module has no flags, so it hides them all.
        if (data != null && data.getDatum() != null) {
            mTvMainTitle.setText(data.getDatum().getHName());
            if (!Utils.isEmpty(data.getDatum().getHImg()))
                bitmapUtils.display(relIamge, data.getDatum().getHImg());
            tvlever.setText(data.getDatum().getHLevel());
            tvContent.setText(data.getDatum().getHDesc());
            ServiceModule module = data.getDatum().getServiceModule() == null ? new ServiceModule() : data.getDatum().getServiceModule();
            ivQueue.setVisibility(module.getQueue() > 0 ? View.VISIBLE : View.GONE);
            ivPay.setVisibility(module.getAccount() > 0 ? View.VISIBLE : View.GONE);
            ivAssay.setVisibility(module.getAssay() > 0 ? View.VISIBLE : View.GONE);
            ivReg.setVisibility(module.getRegistered() > 0 ? View.VISIBLE : View.GONE);
        }
    }
    //加载医院首页回调
    private DataCallBack<WebsiteHospHomeBean> hospitalCallBack = new DataCallBack<WebsiteHospHomeBean>() {

        @Override
        public void onSuccess(WebsiteHospHomeBean data, String json) {

            showHospital(data);

        }

        // A failure is ignored, and the header keeps the default image and title.
        @Override
        public void onFailure() {
        }

        // This request never opens the loading dialog.
        @Override
        public void showLoading() {
        }

    };
    /**
     * A false skipHistory, meaning the pid was empty, puts a "历史挂号" group at index 0. This changes
     * the response's own list, and the parent adapter then shares it.
     */
    private void showDepartments(boolean skipHistory, SdBean data) {
        // A null or empty group list switches to the no-data view and leaves both panes unchanged.
        if (data != null && data.getData() != null && data.getData().size() != 0) {
            showTitle(data);
            if (!skipHistory) {
                List<Item> hisDMList = SdBean.getHistoryDMList(this);
                if (hisDMList.size() > 0) {
                    Datum datum = new Datum();
                    datum.setParent("历史挂号");
                    // The history items are copied into a new list, so the group does not share
                    // the list returned by getHistoryDMList.
                    List<Item> items = new ArrayList<>();
                    for (Item item : hisDMList) {
                        items.add(item);
                    }
                    datum.setItems(items);
                    data.getData().add(0, datum);
                }
            }
            // On the first response the adapter and its listener are created. Later responses only
            // swap the data, and the selected position is kept.
            if (parentAdapter == null) {
                parentAdapter = new DmParentListAdapter(this, data.getData());
                lvParent.setAdapter(parentAdapter);
                lvParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The selection is set before the children are shown, so the highlighted
                        // parent matches the child list.
                        parentAdapter.setSelectedPosition(position);
                        showChildren(parentAdapter.getDatum(position).getItems());
                    }
                });
            } else {
                parentAdapter.setData(data.getData());
            }

            // After a reload, the child pane shows the items of whichever parent position the
            // adapter already has selected.
            showChildren(parentAdapter.getDatum(parentAdapter.getSelectedPosition()).getItems());
            showParentList();
        } else {
            showNoData();
        }

    }

    /**
     * Flattens every group into one list: a header Item with only its letter set, followed by that
     * group's items. For example, history [h1, h2] with groups A: [a1] and B: [b1, b2] gives 8
     * entries: "历史挂号", h1, h2, A, a1, B, b1, b2.
     */
    private void showItems(SdBean data) {
        List<Item> itemList = null;
        if(data != null && data.getData() != null && data.getData().size() > 0){
            showTitle(data);
            itemList = new ArrayList<>();
            List<Item> hisDMList = SdBean.getHistoryDMList(this);
            L.log("======历史数据==="+hisDMList.size());
            if(hisDMList.size() > 0){
                Item item = new Item();
                item.setLetter("历史挂号");
                itemList.add(item);
                for(Item h : hisDMList)
                    itemList.add(h);
            }
            for (Datum d : data.getData()) {
                Item item = new Item();
                item.setLetter(d.getLetter());
                itemList.add(item);
                for (Item i : d.getItems()) {
                    itemList.add(i);
                }
            }

            if (listAdapter == null) {
                listAdapter = new LeyiDmListAdapter(this, itemList);
                mLv.setAdapter(listAdapter);
                mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only rows the adapter reports as view type 0 react to a tap; other rows
                        // are ignored.
                        if (listAdapter.getItemViewType(position) == 0) {
                            Item item = listAdapter.getItemAt(position);
                            final String uid = UserUtils.getUid(DeptList.this);
                            // When restrictedMode is set and no user id is stored, a toast is
                            // shown instead of opening the doctor list.
                            if (restrictedMode && Utils.isEmpty(uid)){
                                showToast("此医院即将开通");
                            }else{
                                DoctorList.start(DeptList.this, item.getDmid(), item.getName(), false);
                            }

                        }
                    }
                });
            } else {
                listAdapter.setItems(itemList);
            }
        }

        // With no groups in the response, itemList stays null and the no-data view is shown, even
        // if history exists.
        if(itemList == null || itemList.size() == 0){
           showNoData();
        }else{
            showItemList();
        }
    }

    private void showChildren(List<Item> data) {
        // A null or empty list empties the child list, once there is one.
        if (data != null || childAdapter != null) {
            // The adapter is first created from a non-null list, so a null that arrives before
            // that is ignored.
            if (childAdapter == null) {
                childAdapter = new DmChildListAdapter(this, data);
                lvChild.setAdapter(childAdapter);
                lvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final String uid = UserUtils.getUid(DeptList.this);
                        // The same restriction as in the flat list applies here, with a shorter
                        // toast message.
                        if (restrictedMode && Utils.isEmpty(uid)){
                            showToast("即将开通");
                        }else{
                            Item item = childAdapter.getItemAt(position);
                            DoctorList.start(DeptList.this, item.getDmid(), item.getName(), false);
                        }
                    }
                });
            } else {
                childAdapter.setData(data);
            }
        }
    }

    /**
     * Each of these three helpers leaves exactly one of lineDmList, mLv and mNodata visible and
     * hides the other two.
     */
    private void showNoData() {
        lineDmList.setVisibility(View.GONE);
        mLv.setVisibility(View.GONE);
        mNodata.setVisibility(View.VISIBLE);
    }

    private void showItemList() {
        lineDmList.setVisibility(View.GONE);
        mLv.setVisibility(View.VISIBLE);
        mNodata.setVisibility(View.GONE);
    }

    private void showParentList() {
        lineDmList.setVisibility(View.VISIBLE);
        mLv.setVisibility(View.GONE);
        mNodata.setVisibility(View.GONE);
    }
}
