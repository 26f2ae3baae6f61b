/*
 * Shows the user-center screen: a header with the login state, phone number and avatar, and three
 * menu rows for patients, followed doctors and settings. initViews stores the host activity, sizes
 * the header from the screen width and fills the menu rows. The click handlers depend on that
 * stored activity, so they must not run before initViews. The patient and followed-doctor rows
 * open their screen only when the user is logged in. Otherwise they record that screen as the
 * login target on BaseApplication and open Signin. onResume redraws the header each time the
 * fragment becomes visible.
 */
package com.quavemex.leyi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.BaseFragment;
import com.quavemex.leyi.activity.FollowingDoctorList;
import com.quavemex.leyi.activity.PatientList;
import com.quavemex.leyi.activity.SettingActivity;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.ViewUtils;
import com.quavemex.leyi.view.CircleImageView;

public class UserCenterFragment extends BaseFragment {
    @InjectView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @InjectView(R.id.layoutPatient)
    View layoutPatient;
    @InjectView(R.id.settings)
    View layoutSettings;
    @InjectView(R.id.layoutFocusDoc)
    View layoutFocusDoc;
    @InjectView(R.id.relUserTop)
    View relUserTop;
    @InjectView(R.id.ivHeads)
    CircleImageView ivHead;
    /**
     * Set in initViews. The click handlers dereference it, so initViews must run before any click
     * arrives.
     */
    private BaseActivity activity;


    /**
     * Fills one menu row. The row layout is expected to hold an ImageView with id iv and a
     * TextView with id tv, which take the given icon and string resources.
     */
    private void setItemView(View itemView, int ivResId, int tvResId) {
        ImageView iv = ButterKnife.findById(itemView, R.id.iv);
        TextView tv = ButterKnife.findById(itemView, R.id.tv);
        iv.setImageResource(ivResId);
        tv.setText(tvResId);
    }

    private void setPhoneNum(String phoneNum) {
        tvPhoneNum.setText(phoneNum);
    }

    private void initMenuItems() {
        setItemView(layoutPatient, R.drawable.icon_patient_new, R.string.my_patients_new);
        setItemView(layoutFocusDoc, R.drawable.icon_follow_doc, R.string.my_follows);
        setItemView(layoutSettings, R.drawable.setting_new, R.string.setting);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_view;
    }

    /**
     * Tapping the header area opens Signin only when logged out; when logged in, the tap does
     * nothing.
     */
    @OnClick(R.id.userAear)
    void onLoginClick() {
        //未登录，跳去登录
        if (!UserUtils.isLogin(activity)) {
            activity.startActivity(new Intent(activity, Signin.class));
        }
    }

    @Override
    public void initViews() {
        L.log("UserCenterFragment ==== ");
        activity = (BaseActivity) getActivity();
        // The header height is 37/64 of the screen width, computed as a float and then truncated.
        // For example, a 1080-pixel-wide screen gives 1080 * 37 / 64 = 624.375, so 624 pixels.
        ViewUtils.setHeight(relUserTop, (int) (ScreenUtils.getScreenWidth(activity) * 1f * 37 / 64));
        initMenuItems();
    }

    @OnClick(R.id.layoutPatient)
    void openPatientList() {
        //判断是否登录了?
        if (UserUtils.isLogin(activity)) {
            activity.startActivity(new Intent(getActivity(), PatientList.class));
        } else {
            BaseApplication baseApplication = (BaseApplication) activity.getApplication();
            // Records PatientList as the screen to reach after login, then opens Signin. The
            // followed-doctor handler does the same with its own target.
            BaseApplication.setLoginTarget(PatientList.class);
            activity.startActivity(new Intent(getActivity(), Signin.class));
        }
    }

    @OnClick(R.id.layoutFocusDoc)
    void openFollowingDoctorList() {
        //判断是否登录了?
        if (UserUtils.isLogin(activity)) {
            activity.startActivity(new Intent(getActivity(), FollowingDoctorList.class));
        } else {
            BaseApplication baseApplication = (BaseApplication) activity.getApplication();
            BaseApplication.setLoginTarget(FollowingDoctorList.class);
            activity.startActivity(new Intent(getActivity(), Signin.class));
        }
    }

    @OnClick(R.id.settings)
    void openSettings() {
        // Settings opens with no login check, unlike the patient and followed-doctor rows.
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /**
     * Refreshes here rather than in initViews, so coming back from Signin or Settings shows the
     * current login state, phone number and avatar.
     */
    @Override
    public void onResume() {
        super.onResume();
        String phoneNum;
        // When logged in, shows the saved phone number, plus the remote avatar if one exists, with
        // person_login as the loader's default image. When logged out, shows person_not_login and
        // a prompt to log in or register in place of the number.
        if (UserUtils.isLogin(getActivity())) {
            phoneNum = UserUtils.getPhoneNum(getActivity());
            if (UserUtils.hasHeadImage(getActivity())) {
                String headUrl = UserUtils.getHeadUrl(getActivity());
                BaseApplication.getBitmapUtils(getActivity(), R.drawable.person_login).display(ivHead, headUrl);
            } else {
                ivHead.setImageResource(R.drawable.person_login);
            }
        } else {
            ivHead.setImageResource(R.drawable.person_not_login);
            phoneNum = "点击登录或注册";
        }
        setPhoneNum(phoneNum);
    }
}
