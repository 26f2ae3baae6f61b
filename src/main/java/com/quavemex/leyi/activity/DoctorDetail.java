/*
 * Shows one doctor's profile, schedule and follow state. Each onResume requests the detail for the
 * did and time read from the launch intent, with the activity itself as callback. onSuccess stores
 * the returned Datum in doctor, and bindDoctor then fills the header, rebuilds the schedule and
 * introduction, and loads the follow state. Follow and unfollow requests change doctor's follow
 * flag only when the server answers code 1, and updateFollowButton redraws the button from that
 * flag. Click handlers that need doctor return early until the first detail has arrived.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.DataBean;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.bean.drdetail.Datum;
import com.quavemex.leyi.bean.drdetail.DrDetailBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.view.CircleImageView;
import com.quavemex.leyi.view.TimeListView;
import com.lidroid.xutils.BitmapUtils;

public class DoctorDetail extends BaseActivity implements DataCallBack<DrDetailBean> {
    @InjectView(R.id.tvName) TextView tvName;
    @InjectView(R.id.ivHead) CircleImageView ivHead;
    @InjectView(R.id.tvExpert) TextView tvExpert;
    @InjectView(R.id.tvFollow) TextView tvFollow;
    @InjectView(R.id.tvRight) TextView tvRight;
    @InjectView(R.id.mSchedulingListLiear) LinearLayout mSchedulingListLiear;
    @InjectView(R.id.introductionTxt) TextView introductionTxt;

    private String did;
    /**
     * Passed unchanged to both the detail request and TimeListView; it is null when the launcher
     * put no time extra.
     */
    private String time;
    /**
     * Null until the first successful detail response, and replaced as a whole by every later one.
     */
    Datum doctor;
    private BitmapUtils bitmapUtils;
    /**
     * Package-visible so OpenRuleListener can read the rule HTML from it; null until the first
     * bind.
     */
    TimeListView timeList;

    /**
     * The fromguahao extra is written here, but readIntent reads only did and time.
     */
    public static void start(Activity activity, String did, boolean fromguahao, String time) {
        Intent intent = new Intent(activity, DoctorDetail.class);
        intent.putExtra("fromguahao", fromguahao);
        intent.putExtra("time", time);
        intent.putExtra("did", did);
        activity.startActivity(intent);
    }

    private void bindDoctor() {
        tvName.setText(doctor.getName());

        String title = doctor.getTitle();
        String dept = doctor.getDepartment();
        // Both parts must be non-empty, otherwise the line is blank rather than showing just one:
        // a title with no department gives an empty string.
        String text = TextUtils.isEmpty(title) ? "" : TextUtils.isEmpty(dept) ? "" : title +
                " | " + dept;
        tvExpert.setText(text);

        // bitmapUtils is created in initViews, so initViews must have run before the first
        // response arrives.
        bitmapUtils.display(ivHead, doctor.getImage());
        setupSchedule();
        loadFollowStatus();
    }

    private void setupSchedule() {
        // onResume refetches and rebinds every time, so the previous schedule view must be removed
        // first or a second copy would be stacked below it.
        if (timeList != null) {
            mSchedulingListLiear.removeAllViews();
        }
        timeList = new TimeListView(this, doctor.getTickets(), time);
        timeList.onVisible();
        mSchedulingListLiear.addView(timeList.getView(), LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // This also resets the introduction to its collapsed three-line form, which matches the
        // false tag that onStop sets.
        setIntroduction();
    }

    private void setIntroduction() {
        if (!TextUtils.isEmpty(doctor.getDesc())) {
            introductionTxt.setMaxLines(3);
            // Collapsed state is three lines with no movement method; introduction() switches
            // between this and the full text.
            introductionTxt.setMovementMethod(null);
            introductionTxt.setText(Html.fromHtml(doctor.getDesc()));
        } else {
            introductionTxt.setVisibility(View.GONE);
        }
    }

    final void updateFollowButton() {
        // A follow value of 0 means not followed and gives the bright button offering to follow;
        // any other value gives the gray button offering to cancel.
        int background = doctor.getFollow() == 0 ? R.drawable.small_bright_color_button : R.drawable
                .small_gray_color_button;
        String followText = doctor.getFollow() == 0 ? "关注" : "取消关注";
        tvFollow.setText(followText);
        tvFollow.setBackgroundResource(background);
    }

    private void unfollowDoctor() {
        // 取消关注医生
        NetCon.cancelFollow(this, doctor.getDid(), new DataCallBack<MsgBean>() {

            @Override
            public void onSuccess(MsgBean msgBean, String json) {
                dismissLoading();
                // Local state changes only on code 1; any other code just dismisses the dialog and
                // leaves the button as it was.
                if (msgBean != null && msgBean.getCode() == 1) {
                    doctor.setFollow(0);
                    updateFollowButton();
                }
            }

            @Override
            public void onFailure() {
                dismissLoading();
                showToast("请求异常");
            }

            @Override
            public void showLoading() {
                DoctorDetail.this.showLoading("取消关注中...");
            }
        }, MsgBean.class);
    }

    private void followDoctor() {
        // 关注医生
        NetCon.followDoctor(this, doctor.getDid(), new DataCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean, String json) {
                dismissLoading();
                if (msgBean != null && msgBean.getCode() == 1) {
                    doctor.setFollow(1);
                    updateFollowButton();
                }
            }

            @Override
            public void onFailure() {
                dismissLoading();
                showToast("请求异常");
            }

            @Override
            public void showLoading() {
                DoctorDetail.this.showLoading("关注中...");
            }
        }, MsgBean.class);
    }

    private void loadFollowStatus() {
        // 已登录时查询是否已关注该医生
        if(doctor == null) {
            L.log("drBean === null");
            return;
        }
        // Guests get no request, and the button reflects the follow value that came with the
        // detail.
        if (UserUtils.isLogin(this)) {
            NetCon.getFollowStatus(this, doctor.getDid(), new DataCallBack<DataBean>() {

                @Override
                public void onSuccess(DataBean dataBean, String json) {
                    if (dataBean != null) {
                        // The returned value is copied straight into the follow flag, so 0 again
                        // means not followed.
                        doctor.setFollow(dataBean.getDatum());
                        updateFollowButton();
                    }
                }
                @Override
                public void showLoading() {
                }
                // On failure the button is not redrawn.
                @Override
                public void onFailure() {
                }
            }, DataBean.class);
        } else {
            updateFollowButton();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_dr_detail;
    }

    @Override public void readIntent(Intent intent) {
        did = intent.getStringExtra("did");
        time = intent.getStringExtra("time");
    }

    /**
     * A null bean or a null datum keeps the previous doctor and views, so an empty response does
     * not clear the page.
     */
    @Override public void onSuccess(DrDetailBean o, String json) {
        dismissLoading();
        if (o != null && o.getDatum() != null) {
            doctor = o.getDatum();
            bindDoctor();
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // This pairs with the rebind after the next onResume, which shows the introduction
        // collapsed again.
        introductionTxt.setTag(false);
    }

    @Override public void initViews() {
        // The tag must hold a Boolean before any tap, because introduction() unboxes it and a null
        // tag would throw.
        introductionTxt.setTag(false);
        bitmapUtils = BaseApplication.getBitmapUtils(this, R.drawable.doctor);
        tvRight.setOnClickListener(new OpenRuleListener(this));
    }

    @Override protected void onResume() {
        super.onResume();
        // The detail is requested on every resume, not once, so the schedule and follow state
        // refresh after returning from another screen.
        NetCon.getDoctorDetail(this, did, time, this, DrDetailBean.class);
    }


    @Override public void onFailure() {
        dismissLoading();
    }

    @Override public void showLoading() {
        showLoading("加载中...");
    }

    @OnClick(R.id.introductionTxt) void introduction() {
        // Until the detail has come there is no description to toggle.
        if (doctor == null)
            return;
        // The tag records whether the full description is currently shown.
        boolean opened = (Boolean)introductionTxt.getTag();
        Log.e("tag", "tag = " + opened);
        if (!opened) {
            introductionTxt.setText(Html.fromHtml(doctor.getDesc()));
            introductionTxt.setTag(!opened);
            // 300 lines lets the whole description show.
            introductionTxt.setMaxLines(300);
        } else {
            introductionTxt.setTag(!opened);
            // Collapsing goes back through setIntroduction, which restores the three-line limit.
            setIntroduction();
        }
    }


    @OnClick(R.id.tvFollow) public void clickfollow() {
        if (UserUtils.isLogin(this)) {
            // Until the detail has come there is no follow state to change.
            if (doctor == null)
                return;
            if (doctor.getFollow() == 0)
                followDoctor();
            else
                unfollowDoctor();
        } else {
            // Guests are sent to sign-in; on return, onResume reloads the detail and, if they are
            // now logged in, the real follow state.
            startActivity(new Intent(this, Signin.class));
        }
    }

    @OnClick(R.id.btnBack) void clickback() {
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

}
