/*
 * Shows the signed-in user's follow list on the 我的 page. Each onVisible checks login. When signed
 * in, it hides the login prompt and requests the first 5 entries; onSuccess then either shows the
 * no-data view or binds the list. When signed out, it hides the list and shows a prompt that opens
 * Signin. A footer added on the first visit opens FollowingDoctorList. Tapping an entry turns it
 * into a hospital Datum, saves its pid and hid and opens its departments.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.DeptList;
import com.quavemex.leyi.activity.FollowingDoctorList;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.adapter.LeyiFollowAdapter;
import com.quavemex.leyi.bean.followlist.FolBean;
import com.quavemex.leyi.bean.followlist.FollowListBean;
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Serializer;
import com.quavemex.leyi.tools.UserUtils;

import java.util.List;

/**
 * 我的中的关注
 */
public class MyHomeFollowView extends BaseView implements
        DataCallBack<FollowListBean> {
    @InjectView(R.id.lvFollow)
    ListView mLvFollow;
    @InjectView(R.id.tvLogin)
    TextView mTvLogin;
    private LeyiFollowAdapter followAdapter;

    @OnClick(R.id.tvLogin)
    void clicklogin() {
        activity.startActivity(new Intent(activity, Signin.class));
    }

    /**
     * follws is captured by the item listener below, so each call must install a new listener that
     * points at the newest list.
     */
    private void bindAdapter(final List<FolBean> follws) {
        if (followAdapter == null) {
            followAdapter = new LeyiFollowAdapter(activity,
                    follws);
            mLvFollow.setAdapter(followAdapter);
        } else {
            followAdapter.setItems(follws);
        }
        // The listener is replaced on every bind so that positions index the list passed in most
        // recently.
        mLvFollow.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1,
                                    int position, long arg3) {
                // The follow entry is converted into the hospital Datum type stored in cookieHosp
                // before the hospital's departments open.
                activity.cookieHosp = Serializer.convertFromBean(
                        follws.get(position), Datum.class);
                Datum hosp = (Datum) activity.cookieHosp;
                Constants.savePidAndHid(activity, hosp.getPid(), hosp.getHid());
                DeptList.start(activity, hosp.getSiteStatus() == 1);
            }
        });
        loaded = true;
    }

    @InjectView(R.id.tvNoDate)
    View tvNoDate;

    /**
     * 加载关注列表
     */
    private void loadFollowList() {
        if (UserUtils.isLogin(activity)) {
            mTvLogin.setVisibility(View.GONE);
            // Offset 0 and size 5 mean at most the first five follows appear here.
            NetCon.requestFollowList(activity, 0, 5, this,
                    FollowListBean.class);
        } else {
            // Only the list is hidden here; tvNoDate keeps whatever visibility the last response
            // gave it.
            mLvFollow.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加一个查看更多关注的footer
     */
    private void addMoreFooter() {
        // Passing the list as parent without attaching gives the footer list layout params, and
        // addFooterView adds it exactly once.
        View v = LayoutInflater.from(activity).inflate(
                R.layout.leyi_load_more, mLvFollow, false);
        ButterKnife.<TextView>findById(v, R.id.tv).setText("查看更多关注");
        mLvFollow.addFooterView(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看更多关注
                activity.startActivity(new Intent(activity,
                        FollowingDoctorList.class));
            }
        });
    }

    @Override
    public void onSuccess(FollowListBean bean, String json) {
        loading = false;
        // A null bean, null data and an empty list are all treated the same way, as no follows.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            tvNoDate.setVisibility(View.VISIBLE);
            mLvFollow.setVisibility(View.GONE);
            L.log("no data   vis");
        } else {
            tvNoDate.setVisibility(View.GONE);
            mLvFollow.setVisibility(View.VISIBLE);
            bindAdapter(bean.getData());
        }
    }

    @Override
    public void onFailure() {
        loading = false;
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void onVisible() {
        if (firstVisit) {
            // Adding the footer only on the first visit stops repeat visits from stacking footers.
            // Because this runs before bindAdapter sets an adapter, it also keeps to the older
            // ListView rule that footers go in before setAdapter.
            addMoreFooter();
        }
        super.onVisible();
        /**
         * 每次显示的时候都需要判断，看是否登陆
         */
        loadFollowList();
    }

    protected MyHomeFollowView() {
        super(null, 0);
    }
}
