/*
 * Builds the user center screen, which shows the login state and routes taps either to sign-in or
 * to feature screens. UserCenter$$ViewInjector fills the annotated fields and connects the
 * @OnClick methods, so the ids here must match the ones used there. onVisible lays out the header
 * and menu once, then rereads the login state from UserUtils on every call. The patient and
 * followed-doctor handlers need a login: when signed out, they store their screen with
 * BaseApplication.setLoginTarget before opening Signin.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.activity.FollowingDoctorList;
import com.quavemex.leyi.activity.PatientList;
import com.quavemex.leyi.activity.SettingActivity;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.tools.ScreenUtils;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.ViewUtils;

public class UserCenter extends BaseView {

    @InjectView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @InjectView(R.id.layoutPatient)
    View layoutPatient;
    /**
     * The settings id is bound to a field named layoutSettings, and the injector uses the same
     * pairing.
     */
    @InjectView(R.id.settings)
    View layoutSettings;
    @InjectView(R.id.layoutFocusDoc)
    View layoutFocusDoc;
    @InjectView(R.id.relUserTop)
    View relUserTop;
    @InjectView(R.id.ivHead)
    ImageView ivHead;

    protected UserCenter() {
        super(null, 0);
    }

    @Override
    public void onVisible() {
        // Header sizing and menu text run only on the first show. The login-dependent part
        // below runs on every show, so it follows sign-in and sign-out. The header height is
        // 37/64 of screen width, truncated: a 1080 px wide screen gives 624 px.
        if (firstVisit) {
            // 初始化数据
            ViewUtils
                    .setHeight(relUserTop, (int) (ScreenUtils.getScreenWidth(activity) * 37f / 64f));

            initMenuItems();
        }
        // Holds either the stored phone number or the sign-in prompt, and both go through
        // setPhoneNumber.
        String phoneText;
        if (UserUtils.isLogin(activity)) {
            phoneText = UserUtils.getPhoneNum(activity);
            ivHead.setImageResource(R.drawable.person_login);
        } else {
            ivHead.setImageResource(R.drawable.person_not_login);
            // Prompt text shown in place of a phone number while the user is signed out.
            phoneText = "\u70b9\u51fb\u767b\u5f55\u6216\u6ce8\u518c";
        }
        setPhoneNumber(phoneText);
        super.onVisible();
    }

    /**
     * Each menu layout must contain child views with ids iv and tv. The icon is a drawable
     * resource and the label a string resource id.
     */
    private void bindMenuItem(View view, int icon, int text) {
        ImageView iv = ButterKnife.findById(view, R.id.iv);
        TextView tv = ButterKnife.findById(view, R.id.tv);
        iv.setImageResource(icon);
        tv.setText(text);
    }

    private void setPhoneNumber(String phoneNumber) {
        tvPhoneNum.setText(phoneNumber);
    }

    /**
     * Runs only on the first visit, from onVisible, and fills the three menu rows.
     */
    private void initMenuItems() {
        bindMenuItem(layoutPatient, R.drawable.icon_patient_new,
                R.string.my_patients_new);
        bindMenuItem(layoutFocusDoc, R.drawable.icon_follow_doc,
                R.string.my_follows);
        bindMenuItem(layoutSettings, R.drawable.setting_new, R.string.setting);
    }

    @OnClick({ R.id.userAear })
    void onLoginClick() {
        // A tap opens sign-in only when the user is signed out; while signed in, tapping the user
        // area does nothing.
        if (!UserUtils.isLogin(activity)) {
            activity.startActivity(new Intent(activity, Signin.class));
        }
    }

    @OnClick({ R.id.layoutPatient })
    void onPatientsClick() {
        if (UserUtils.isLogin(activity)) {
            activity.startActivity(
                    new Intent(activity, PatientList.class));
        } else {
            BaseApplication app = (BaseApplication) activity.getApplication();
            // Stores PatientList.class as the login target, then opens Signin instead of the list.
            BaseApplication.setLoginTarget(PatientList.class);
            activity.startActivity(new Intent(activity, Signin.class));
        }
    }

    @OnClick({ R.id.layoutFocusDoc })
    void onFollowingDoctorsClick() {
        if (UserUtils.isLogin(activity)) {
            activity.startActivity(
                    new Intent(activity, FollowingDoctorList.class));
        } else {
            BaseApplication app = (BaseApplication) activity.getApplication();
            // Same routing as onPatientsClick, but stores FollowingDoctorList.class as the target.
            BaseApplication.setLoginTarget(FollowingDoctorList.class);
            activity.startActivity(new Intent(activity, Signin.class));
        }
    }

    @OnClick({ R.id.settings })
    void onSettingsClick() {
        // Settings opens with no login check, unlike the patient and doctor items.
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
