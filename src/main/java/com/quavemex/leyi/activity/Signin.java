/*
 * Sign-in screen with two modes that share one layout: phone plus password, and phone plus a
 * texted verification code, with an optional WeChat login. initViews fills the four input rows and
 * wires the code button. onNoPasswordClick switches the visible panels, and onLoginClick picks the
 * password or code path by whether linEt is still visible. Password logins report through this
 * activity's own DataCallBack methods, while code requests and code logins use anonymous
 * callbacks. Both login paths, on a code-1 reply, save uid, token and phone with UserUtils, open
 * the login target and finish.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.reg.RegBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.ResendVcodeTimer;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class Signin extends BaseActivity implements DataCallBack<RegBean> {
    @InjectView(R.id.phoneview)
    View phoneview;
    @InjectView(R.id.otherLoginLl)
    View otherLoginLl;
    @InjectView(R.id.noPasswordTxt)
    View noPasswordTxt;
    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;
    @InjectView(R.id.pwdview)
    View pwdview;
    @InjectView(R.id.linEt)
    LinearLayout linEt;
    @InjectView(R.id.linView)
    LinearLayout linView;
    @InjectView(R.id.btnReg)
    TextView btnReg;
    @InjectView(R.id.phoneview1)
    View phoneview1;
    @InjectView(R.id.vcodeview)
    View vcodeview;
    /**
     * phoneEdit and pwdEdit belong to the password panel and are set by setupActionRow;
     * phoneEditNoPwd and vcodeEdit belong to the code panel and are set by setupInputRow.
     */
    ClearEditText phoneEdit;
    ClearEditText pwdEdit;
    private ClearEditText phoneEditNoPwd;
    private ClearEditText vcodeEdit;
    TextView getVcodeBtn;
    /**
     * Stays null until the first tap on the code button.
     */
    ResendVcodeTimer vcodeTimer;
    /**
     * Number captured by sendVcodeIfValid or loginWithVcode; startCountdown, requestVcode and the
     * code-login success handler read it.
     */
    String phone;

    /**
     * Fills a row holding an icon (iv), an editor (et) and a side label (tv). Each resource or
     * input type is applied only when positive, so 0 or -1 leaves the layout's default. Returns
     * the editor so the caller can keep it.
     */
    private ClearEditText setupInputRow(View view, int nImg, int nText1, int nInpType, int nText2) {
        ImageView img = ButterKnife.findById(view, R.id.iv);
        ClearEditText edit = ButterKnife.findById(view, R.id.et);
        TextView sub = ButterKnife.findById(view, R.id.tv);
        if (nImg > 0)
            img.setImageResource(nImg);
        if (nInpType > 0)
            edit.setInputType(nInpType);
        if (nText1 > 0)
            edit.setHint(nText1);
        if (nText2 > 0)
            sub.setText(nText2);
        return edit;
    }

    /**
     * Same row setup as setupInputRow, but stores the editor by which: 0 sets phoneEdit, 1 sets
     * pwdEdit and makes the side label open Signup in password-reset mode, and any other value
     * stores nothing.
     */
    private void setupActionRow(View view, int nImg, int nText1, int nInpType, int nText2, int which) {
        ImageView img = ButterKnife.findById(view, R.id.iv);
        ClearEditText edit = ButterKnife.findById(view, R.id.et);
        TextView sub = ButterKnife.findById(view, R.id.tv);
        if (nImg > 0)
            img.setImageResource(nImg);
        if (nInpType > 0)
            edit.setInputType(nInpType);
        if (nText1 > 0)
            edit.setHint(nText1);
        if (nText2 > 0)
            sub.setText(nText2);
        if (0 == which) {
            phoneEdit = edit;
        } else if (1 == which) {
            pwdEdit = edit;
            sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Signup.startSignup(Signin.this, false);
                }
            });
        }
    }


    @Override
    public void readIntent(Intent intent) {
    }

    /**
     * Result of the password login. Only code 1 counts as success; a null bean or any other code
     * just hides the loader and leaves the screen open. The saved phone is read from phoneEdit at
     * this moment, not taken from the request.
     */
    @Override
    public void onSuccess(RegBean t, String data) {
        dismissLoading();
        if (t != null) {
            if (t.getCode() == 1) {
                UserUtils.saveLogin(this, t.getDatum().getUid(), t.getDatum().getToken(), phoneEdit.getText().toString());
                BaseApplication.openLoginTarget(this);
                finish();
            }
        }
    }

    @Override
    public void initViews() {
        // The other-login block shows only when otherLoginEnabled is true and the NEEDWXLOGIN
        // metadata is true; Bundle.getBoolean gives false for an absent key.
        otherLoginLl.setVisibility(otherLoginEnabled && appInfo.metaData.getBoolean("NEEDWXLOGIN") ? View.VISIBLE : View.GONE);
        setupActionRow(phoneview, R.drawable.icon_mine_choose, R.string.plz_input_your_phone, InputType.TYPE_CLASS_PHONE, -1, 0);
        // The password row gets the forget-password label, which setupActionRow wires to Signup;
        // the -1 in the phone row above leaves its label text unchanged.
        setupActionRow(pwdview, R.drawable.icon_srmm, R.string.plz_input_your_pwd,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, R.string.forget_pwd, 1);

        phoneEditNoPwd = setupInputRow(phoneview1, R.drawable.icon_mine_choose, R.string.plz_input_your_phone,
                InputType.TYPE_CLASS_PHONE, 0);
        vcodeEdit = setupInputRow(vcodeview, R.drawable.icon_code, R.string.plz_input_v_code,
                InputType.TYPE_CLASS_TEXT, R.string.get_vcode);
        // The same tv label the row setup just filled with the get-code text; it also serves as
        // the countdown view.
        getVcodeBtn = ButterKnife.findById(vcodeview, R.id.tv);
        getVcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is created on the first tap, before the number is checked, and kept,
                // so startCountdown can cancel a running countdown.
                if (vcodeTimer == null) {
                    vcodeTimer = new ResendVcodeTimer(Signin.this, false);
                }
                vcodeTimer.setCountdownView(getVcodeBtn);
                sendVcodeIfValid();
            }
        });
    }

    @Override
    public void onFailure() {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        // Loader text used when this activity is the DataCallBack, as in the password login.
        showLoading("登录中...");
    }


    @OnClick(R.id.btnReg)
    void onRegClick() {
        Signup.startSignup(this, true);
    }

    @OnClick(R.id.noPasswordTxt)
    void onNoPasswordClick() {
        // One-way switch: hides the password panel, this link and the register button, and shows
        // the code panel. Nothing here switches back, so from now on onLoginClick takes the code
        // path.
        tvMainTitle.setText("无密码手机登录");
        linEt.setVisibility(View.GONE);
        noPasswordTxt.setVisibility(View.GONE);
        linView.setVisibility(View.VISIBLE);
        btnReg.setVisibility(View.GONE);

    }

    @OnClick(R.id.btnLogin)
    void onLoginClick() {
        // The visible panel decides the mode: linEt visible means password login, otherwise code
        // login.
        if (linEt.getVisibility() == View.VISIBLE) {
            String phone = phoneEdit.getText().toString();
            String pwd = pwdEdit.getText().toString();
            // Fields are checked in order, phone first; the first empty one gets focus with the
            // cursor at its start, and the request goes out only when both are filled.
            if (Utils.isEmpty(phone)) {
                showToast("请输入手机号");
                phoneEdit.requestFocus();
                phoneEdit.setSelection(0);
            } else if (Utils.isEmpty(pwd)) {
                showToast("请输入密码");
                pwdEdit.requestFocus();
                pwdEdit.setSelection(0);
            } else {
                NetCon.login(this, phone, pwd, this, RegBean.class);
            }
        } else {
            loginWithVcode();
        }
    }


    @OnClick(R.id.tvRight)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.wxLoginTxt)
    void onWxLoginClick() {
        // The app id comes from manifest metadata. registerApp runs before startWxAuth sends its
        // request.
        String appId = appInfo.metaData.getString("WX_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
        startWxAuth();
    }

    /**
     * Shows a loader, then sends an auth request with the snsapi_userinfo scope. onPause and
     * onResume dismiss the loader as the activity leaves and returns.
     */
    private void startWxAuth() {
        showLoading("微信打开中");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        wxApi.sendReq(req);
    }

    final void sendVcodeIfValid() {
        phone = phoneEditNoPwd.getText().toString();
        // The countdown starts before the server answers; a request that fails ends it.
        if (Utils.isMobileNumber(phone)) {
            startCountdown();
            requestVcode();
        } else {
            showToast("请正确填写您的手机号码");
        }
    }

    /**
     * Static, so the field outlives this activity instance; each WeChat tap replaces it.
     */
    public static IWXAPI wxApi;
    public static String pendingText = "";

    /**
     * Asks the server to text a code to phone. A success reply leaves the running countdown alone.
     * On failure the countdown ends early, and a toast asks the user to retry.
     */
    public void requestVcode() {
        // 获取手机验证码
        NetCon.sendVcode(this, phone, new DataCallBack<String>() {

            @Override
            public void showLoading() {
            }

            @Override
            public void onSuccess(String data, String jsonStringData) {
                try {
                    new JSONObject(jsonStringData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                // onFinish is called right after cancel so the timer's finish handling runs at
                // once instead of waiting out the countdown.
                vcodeTimer.cancel();
                vcodeTimer.onFinish();
                showToast("验证码发送失败，请重试");
            }
        }, String.class);
    }

    /**
     * Checks only that phone and code are non-empty, not the number's format, and shows plain
     * Toasts. The success handler saves the phone field as it stands when the reply arrives.
     */
    public void loginWithVcode() {
        // 手机无密码登陆
        phone = phoneEditNoPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(Signin.this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String vcode = vcodeEdit.getText().toString();
        if (TextUtils.isEmpty(vcode)) {
            Toast.makeText(Signin.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        NetCon.loginByVcode(this, phone, vcode, new DataCallBack<RegBean>() {
            @Override
            public void showLoading() {
                Signin.this.showLoading("登录中...");
            }

            @Override
            public void onSuccess(RegBean data, String jsonStringData) {
                dismissLoading();
                if (data != null) {
                    if (data.getCode() == 1) {
                        UserUtils.saveLogin(Signin.this, data.getDatum()
                                        .getUid(), data.getDatum().getToken(),
                                phone);
                        BaseApplication.openLoginTarget(Signin.this);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure() {
                dismissLoading();
            }
        }, RegBean.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loader left over, such as the one shown before the WeChat hand-off.
        dismissLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onPause() {
        super.onPause();
        L.log("Singin == onPause");
        // Dismissing here as well keeps the loader from staying up while another app is in front.
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A user who leaves sign-in drops the target, so a later sign-in does not open it.
        if (isFinishing())
            BaseApplication.setLoginTarget(null);
    }

    /**
     * setSuffix runs first so the countdown carries the current number; cancel then start restarts
     * the count from the beginning.
     */
    final void startCountdown() {
        vcodeTimer.setSuffix(phone);
        vcodeTimer.cancel();
        vcodeTimer.start();
    }

}
