/*
 * Drives the SMS-code login screen. initViews fills two reused input rows and makes the code row's
 * button request a code. A tap checks the phone number, starts a ResendVcodeTimer countdown on
 * that button and sends the request, and a failed request ends the countdown. The login button
 * checks that both fields are non-empty and calls NetCon.loginByVcode; a response with code 1
 * saves the uid, token and phone through UserUtils before leaving the screen.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.Home;
import com.quavemex.leyi.bean.reg.RegBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.ResendVcodeTimer;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;

/**
 * Login by phone number and SMS code. On success it finishes if started with isDoctorDetail, and
 * otherwise opens Home, then the screen the user was heading to (BaseApplication's login target).
 */
public class NoPasswordSingin extends BaseActivity {

    @InjectView(R.id.phoneview)
    View phoneview;

    @InjectView(R.id.vcodeview)
    View vcodeview;

    ClearEditText phoneInput;
    private ClearEditText vcodeInput;
    TextView getVcodeButton;
    ResendVcodeTimer resendTimer;
    private String phoneNumber;

    /**
     * Fills one included row layout that holds an icon, an edit field and a text view. A value of
     * 0 or less for icon, hint, type or btnText leaves that part as the layout set it. Returns the
     * edit field so the caller can read its text.
     */
    private ClearEditText bindInputRow(View v, int icon, int hint, int type, int btnText) {
        ImageView iv = ButterKnife.findById(v, R.id.iv);
        ClearEditText et = ButterKnife.findById(v, R.id.et);
        TextView tv = ButterKnife.findById(v, R.id.tv);
        if (icon > 0) {
            iv.setImageResource(icon);
        }
        if (type > 0) {
            et.setInputType(type);
        }
        if (hint > 0) {
            et.setHint(hint);
        }
        if (btnText > 0) {
            tv.setText(btnText);
        }
        return et;
    }

    final void onVcodeClick() {
        // The number is read fresh on each tap and kept in phoneNumber, which both the timer
        // suffix and requestVcode use.
        phoneNumber = phoneInput.getText().toString();
        if (Utils.isMobileNumber(phoneNumber)) {
            // The countdown starts before the request is sent; a request that fails ends it.
            startResendTimer();
            requestVcode();
        } else {
            showToast("请正确填写您的手机号码");
        }
    }

    private void startResendTimer() {
        resendTimer.setSuffix(phoneNumber);
        // Cancelling first restarts the countdown from the beginning if one is already running.
        resendTimer.cancel();
        resendTimer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_password_singin;

    }

    @Override
    public void readIntent(Intent intent) {
        if (intent != null) {
            doctorDetail = intent.getBooleanExtra("isDoctorDetail", false);
        }

    }

    @Override
    public void initViews() {
        // The phone row passes 0 for btnText, so its text view keeps the layout's text.
        this.phoneInput = bindInputRow(this.phoneview, R.drawable.icon_mine_choose, R.string.plz_input_your_phone, InputType.TYPE_CLASS_PHONE, 0);
        this.vcodeInput = bindInputRow(this.vcodeview, R.drawable.icon_code, R.string.plz_input_v_code, InputType.TYPE_CLASS_TEXT, R.string.get_vcode);
        // The code row's text view serves as the get-code button and as the countdown display.
        this.getVcodeButton = ButterKnife.findById(vcodeview, R.id.tv);

        getVcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is built on the first tap before onVcodeClick runs, and kept, so
                // startResendTimer can cancel a running countdown. It depends on it being set here.
                if (resendTimer == null) {
                    resendTimer = new ResendVcodeTimer(NoPasswordSingin.this, false);
                }
                resendTimer.setCountdownView(getVcodeButton);
                onVcodeClick();
            }
        });
    }

    @OnClick(R.id.btnBack)
    void clickback() {
        finish();
    }

    @OnClick(R.id.btnLogin)
    void submitLogin() {
        login();
    }

    public boolean doctorDetail = false;

    public void requestVcode() {
        // Success is ignored; only the countdown gives the user feedback. A failed request ends
        // the countdown, so the code can be asked for again at once.
        NetCon.sendVcode(NoPasswordSingin.this, phoneNumber, new DataCallBack<String>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void onSuccess(String s, String json) {

            }

            @Override
            public void onFailure() {
                resendTimer.cancel();
                // Calling onFinish right after cancel runs the timer's end-of-countdown step at
                // once.
                resendTimer.onFinish();
                showToast("验证码发送失败，请重试");
            }
        }, String.class);
    }

    public void login() {
        String vcode = vcodeInput.getText().toString();
        // The code is checked before the phone number, and the number is only checked for being
        // non-empty, not with isMobileNumber as on the code request.
        if (TextUtils.isEmpty(vcode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The number is read again here, so the login uses the field's current text, which may
        // differ from the number the code was sent to.
        phoneNumber = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        NetCon.loginByVcode(this, phoneNumber, vcode, new DataCallBack<RegBean>() {

            @Override
            public void showLoading() {
                NoPasswordSingin.this.showLoading("登录中...");
            }

            @Override
            public void onSuccess(RegBean result, String json) {
                dismissLoading();

                // A null result returns with no message, after the loading dialog is already gone.
                if (null == result) {
                    return;
                }

                // Any code other than 1 leaves the user on this screen without a message.
                if (result.getCode() == 1) {
                    UserUtils.saveLogin(NoPasswordSingin.this, result.getDatum().getUid(), result.getDatum().getToken(), phoneInput.getText().toString());
                    if (doctorDetail) {
                        finish();
                    } else {
                        // Home.start is called before openLoginTarget, so the login target is
                        // started after Home.
                        Home.start(NoPasswordSingin.this);
                        BaseApplication.openLoginTarget(NoPasswordSingin.this);
                    }
                }
            }

            @Override
            public void onFailure() {
                dismissLoading();
            }
        }, RegBean.class);
    }
}
