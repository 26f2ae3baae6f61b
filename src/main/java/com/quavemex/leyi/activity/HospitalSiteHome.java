/*
 * Shows the home page of the current hospital: a header with image, open status and four service
 * entries above a grid of five more entries. initViews builds the header and grid, then loads the
 * home data through NetCon only when a hid is stored. showHome fills the title and image and shows
 * each service entry only when its count in the service module is above zero. Grid clicks are
 * routed by the entry's title string id to open intro, departments, guide, map or history, several
 * of which need homeBean.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.adapter.HosDetailGridAdapter;
import com.quavemex.leyi.bean.MyHosDetalBean;
import com.quavemex.leyi.bean.websitehosphome.WebsiteHospHomeBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.ViewUtils;
import com.quavemex.leyi.view.GridViewWithHeaderAndFooter;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class HospitalSiteHome extends BaseActivity {
    @InjectView(R.id.gridHosDetail)
    GridViewWithHeaderAndFooter gridHosDetail;
    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;

    private HosDetailGridAdapter adapter;
    private View headerView;

    private TextView openStatus;
    private ImageView hospImage;
    /**
     * Created in initViews once header and grid are built, and before loadHome is called, so
     * showHome can use it.
     */
    private BitmapUtils bitmapUtils;
    private View queueView;
    private View accountView;
    private View assayView;
    private View registerView;

    /**
     * Replaced by every response, possibly with null. Until a response with data has arrived,
     * intro, map and history do nothing, and departments keep the stored pid.
     */
    private WebsiteHospHomeBean homeBean;

    private List<MyHosDetalBean> items = new ArrayList<MyHosDetalBean>();

    /**
     * Each grid entry is a pair of string and drawable ids; the string id is also the key the
     * click switch matches.
     */
    private void addModule(int titleId, int imgId) {
        MyHosDetalBean bean = new MyHosDetalBean();
        bean.setImgId(imgId);
        bean.setTitleId(titleId);
        items.add(bean);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HospitalSiteHome.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hos_detail;
    }

    @Override
    public void readIntent(Intent intent) {

    }

    /**
     * The entry view must contain views with ids iv and tv.
     */
    private void bindModule(View conView, int titleId, int imgId) {
        ImageView iv = ButterKnife.findById(conView, R.id.iv);
        TextView tv = ButterKnife.findById(conView, R.id.tv);
        tv.setText(titleId);
        iv.setImageResource(imgId);
    }

    private void showHome(WebsiteHospHomeBean h) {
        homeBean = h;
        // A null datum leaves the title, image and entry visibility as initViews left them.
        if (h != null && h.getDatum() != null) {
            tvMainTitle.setText(h.getDatum().getHName());
            if (!Utils.isEmpty(h.getDatum().getHImg())) {
                bitmapUtils.display(hospImage, h.getDatum().getHImg());
            }
            // getServiceModule is read without a check, so a datum must carry one; e.g. queue 0
            // hides the queue entry and queue 2 shows it.
            queueView.setVisibility(h.getDatum().getServiceModule().getQueue() > 0 ? View.VISIBLE : View.GONE);
            accountView.setVisibility(h.getDatum().getServiceModule().getAccount() > 0 ? View.VISIBLE : View.GONE);
            assayView.setVisibility(h.getDatum().getServiceModule().getAssay() > 0 ? View.VISIBLE : View.GONE);
            registerView.setVisibility(h.getDatum().getServiceModule().getRegistered() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private DataCallBack<WebsiteHospHomeBean> homeCallBack = new DataCallBack<WebsiteHospHomeBean>() {

        @Override
        public void onSuccess(WebsiteHospHomeBean bean, String json) {
            dismissLoading();
            showHome(bean);
        }

        @Override
        public void onFailure() {
            dismissLoading();

        }

        @Override
        public void showLoading() {
            HospitalSiteHome.this.showLoading("加载中...");

        }
    };

    private void loadHome() {
        NetCon.getHospitalHome(this, homeCallBack, WebsiteHospHomeBean.class);
    }

    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.hos_detail_header_view, null, false);
        openStatus = ButterKnife.findById(headerView, R.id.mTvIsOpen);
        hospImage = ButterKnife.findById(headerView, R.id.ivHosImage);

        // The image height is 304/640 of the screen width; e.g. 720 pixels wide gives
        // (int)(720*304/640) = 342.
        ViewUtils.setHeight(hospImage, (int) (ScreenUtils.getScreenWidth(this) * 304.0F / 640.0F));
        queueView = ButterKnife.findById(headerView, R.id.layoutIndexQueue);
        accountView = ButterKnife.findById(headerView, R.id.layoutIndexPay);
        assayView = ButterKnife.findById(headerView, R.id.layoutIndexAssay);
        registerView = ButterKnife.findById(headerView, R.id.layoutIndexGuahao);
        bindModule(queueView, R.string.one, R.drawable.icon_queue_new);
        bindModule(accountView, R.string.two, R.drawable.icon_pay_new);
        bindModule(assayView, R.string.three, R.drawable.icon_assay_new);
        bindModule(registerView, R.string.four, R.drawable.icon_make_appo);
    }

    private void initGrid() {
        // Clearing first keeps the five entries from doubling if initGrid runs again.
        items.clear();
        initModules();
        adapter = new HosDetailGridAdapter(this, items);
        // headerView must already exist here, so initHeader has to run before initGrid.
        gridHosDetail.addHeaderView(headerView);
        gridHosDetail.setAdapter(adapter);
        adapter.setItemClickListener(new HosDetailGridAdapter.ItemClick() {

            @Override
            public void onItemClick(MyHosDetalBean item) {
                // Ids are matched by value, so each entry's title id must be distinct; an unlisted
                // id does nothing.
                switch (item.getTitleId()) {
                case R.string.five:
                    openIntro();
                    break;
                case R.string.six:
                    openDepartments();
                    break;
                case R.string.seven:
                    openGuide();
                    break;
                case R.string.eight:
                    openMap();
                    break;
                case R.string.nine:
                    openHistory();
                    break;
                }
            }
        });
    }

    private void initModules() {
        addModule(R.string.five, R.drawable.icon_hospital_introduce_new);
        addModule(R.string.six, R.drawable.icon_depar_introduce_new);
        addModule(R.string.seven, R.drawable.icon_hospital_guide_new);
        addModule(R.string.eight, R.drawable.icon_hospital_location_new);
        addModule(R.string.nine, R.drawable.icon_medical_history_new);
    }

    @Override
    public void initViews() {
        initHeader();
        initGrid();
        bitmapUtils = BaseApplication.getBitmapUtils(this, R.drawable.icon_default_hos);
        hospImage.setImageResource(R.drawable.icon_default_hos);
        // Both the open-status text and the request need a stored hid; without one the page keeps
        // the default image and no server title.
        String hid = Constants.getHid(this);
        if (!Utils.isEmpty(hid)) {
            openStatus.setText(R.string.already_open);
        }
        if (!Utils.isEmpty(hid)) {
            loadHome();
        }
    }

    /**
     * 打开医院简介
     */
    void openIntro() {
        if (homeBean == null || homeBean.getDatum() == null) {
            return;
        }
        // The description is prefixed with two tab characters and passed with the hospital name.
        HospitalInfo.start(this, "\t\t" + homeBean.getDatum().getHDesc(), homeBean.getDatum().getHName());
    }

    void openDepartments() {
        // Without home data the stored pid is kept, and DeptList still opens.
        if (multiHospital && homeBean != null && homeBean.getDatum() != null) {
            Constants.savePid(this, homeBean.getDatum().getHpid());
        }
        DeptList.start(this,false);
    }

    /**
     * 就医指南
     */
    void openGuide() {
        HospitalGuide.start(this);
    }

    /**
     * 打开地图
     */
    void openMap() {
        boolean canNavi = true;
        // A zero latitude or longitude in Constants counts as no location, so no route is opened.
        if (Constants.longitude == 0 || Constants.latitude == 0) {
            canNavi = false;
        }
        String hospName = homeBean == null || homeBean.getDatum() == null ? null : homeBean.getDatum().getHName();
        String city = LocalStorage.getInstance(this).getString("myCity").toString();
        if (Utils.isEmpty(hospName) || Utils.isEmpty(city)) {
            canNavi = false;
        }

        if (canNavi) {
            // The origin is latitude then longitude, the destination is the hospital name and the
            // region is the stored city, for driving; the page opens through ACTION_VIEW.
            String url = String.format("http://api.map.baidu.com/direction?origin=%s,%s&destination=%s&mode=driving&region=%s&output=html", Constants.latitude, Constants.longitude,
                    hospName, city);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * 医院档案
     */
    void openHistory() {
        if (homeBean == null || homeBean.getDatum() == null) {
            return;
        }
        // An empty upid is passed, so HospitalLog makes its requests with that empty id.
        HospitalLog.start(this, homeBean.getDatum().getHName(), "");
    }

    @OnClick(R.id.btnBack)
    void clickBack() {
        finish();
    }
}
