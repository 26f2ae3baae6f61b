/*
 * Screen for both registration and password reset, chosen by the bReg extra that startSignup
 * writes and readIntent reads. isRegister must be set before initViews, which uses it to pick the
 * title, button text and terms row. The phone row's side button requests a code, and the countdown
 * starts only after the server confirms. Submit checks the fields and calls register or
 * resetPassword with this activity as callback. On success the login is saved, then registration
 * leads to AddPatientInfo and a reset leads to Home.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.Home;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.bean.reg.RegBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.ResendVcodeTimer;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;

public class Signup extends BaseActivity implements DataCallBack<RegBean> {
    @InjectView(R.id.phoneview)
    View phoneview;
    @InjectView(R.id.pwdview)
    View pwdview;
    @InjectView(R.id.vcodeview)
    View vcodeview;
    @InjectView(R.id.tvMainTitle)
    TextView tvMainTitle;
    @InjectView(R.id.tvCfmButton)
    TextView tvCfmButton;
    @InjectView(R.id.linCheckbox)
    View linCheckbox;
    @InjectView(R.id.cbRegulation)
    CheckBox cbRegulation;
    private ClearEditText phoneEdit;
    private ClearEditText pwdEdit;
    private ClearEditText vcodeEdit;
    private TextView getVcodeBtn;
    private ResendVcodeTimer vcodeTimer;
    private String phone;
    /**
     * Set only from the intent; false when the extra is missing.
     */
    private boolean isRegister;
    /**
     * Shared by both code requests. Unlike Signin, the countdown starts only after a code-1 reply,
     * so a failed request leaves the button usable.
     */
    private DataCallBack<MsgBean> msgCallback = new DataCallBack<MsgBean>() {
        @Override
        public void showLoading() {
            Signup.this.showLoading("加载中...");
        }

        @Override
        public void onSuccess(MsgBean data, String jsonStringData) {
            dismissLoading();
            if (data != null && data.getCode() == 1) {
                showToast("验证码已发送成功");
                startCountdown();
            }
        }

        @Override
        public void onFailure() {
            dismissLoading();
        }
    };

    /**
     * Same row setup as in Signin: non-positive arguments keep the layout defaults, and the editor
     * is returned.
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
     * bRegister true opens registration, false password reset; Signin passes true from its
     * register button and false from forget-password.
     */
    public static void startSignup(Activity activity, boolean bRegister) {
        Intent intent = new Intent(activity, Signup.class);
        intent.putExtra("bReg", bRegister);
        activity.startActivity(intent);
    }

    // Characters accepted in a password
    private static boolean isValidChar(char ch) {
        return (ch == 0x0 || ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF) || (ch >= 0xE000 && ch <= 0xFFFD) || (ch >= 0x10000 && ch <= 0x10FFFF));
    }

    public static boolean containsIllegalChar(String text) {
        char current;
        int len = text.length();
        boolean illegal = false;
        for (int i = 0; i < len; i++) {
            current = text.charAt(i);
            if (!isValidChar(current)) {
                illegal = true;
                break;
            }
        }
        return illegal;
    }

    /**
     * Checks the number's format before asking; the mode picks the registration or reset code
     * request, and both report to msgCallback.
     */
    final void requestVcode() {
        phone = phoneEdit.getText().toString();
        if (Utils.isMobileNumber(phone)) {
            if (isRegister) {
                NetCon.getRegVcode(this, phone, msgCallback, MsgBean.class);
            } else {
                NetCon.getFindPwdVcode(this, phone, msgCallback, MsgBean.class);
            }
        } else {
            showToast("请正确填写您的手机号码");
        }
    }

    /**
     * Cancel before start makes a second successful request restart the count rather than run two
     * at once.
     */
    final void startCountdown() {
        vcodeTimer.setSuffix(phone);
        vcodeTimer.cancel();
        vcodeTimer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_reg;
    }

    @Override
    public void readIntent(Intent intent) {
        isRegister = intent.getBooleanExtra("bReg", false);
    }

    /**
     * Puts the cursor at the end of the existing text.
     */
    public void showError(EditText edit, String strMsg) {
        showToast(strMsg);
        edit.requestFocus();
        edit.setSelection(edit.getText().toString().length());
    }

    /**
     * A code-1 reply saves uid, token and the phone captured in onSubmitClick, then routes by
     * mode. The timer is cancelled before finish so it stops updating the button.
     */
    @Override
    public void onSuccess(RegBean t, String data) {
        dismissLoading();
        if (t != null) {
            if (t.getCode() == 1) {
                UserUtils.saveLogin(this, t.getDatum().getUid(), t.getDatum().getToken(), phone);
                if (isRegister)
                    AddPatientInfo.start(this, phone, null, 0);
                else
                    Home.start(this);
                vcodeTimer.cancel();
                finish();
            }
        }
    }

    @Override
    public void initViews() {
        // Only registration shows the terms checkbox, matching the terms check in onSubmitClick,
        // which also runs only when registering.
        if (isRegister) {
            tvMainTitle.setText(R.string.reg);
            tvCfmButton.setText(R.string.cfm_login_reg);
            linCheckbox.setVisibility(View.VISIBLE);
        } else {
            tvMainTitle.setText(R.string.find_back_pwd);
            tvCfmButton.setText(R.string.cfm);
            linCheckbox.setVisibility(View.GONE);
        }

        phoneEdit = setupInputRow(phoneview, R.drawable.icon_mine_choose, R.string.plz_input_your_phone,
                InputType.TYPE_CLASS_PHONE, R.string.get_vcode);
        vcodeEdit = setupInputRow(vcodeview, R.drawable.icon_code, R.string.plz_input_v_code,
                InputType.TYPE_CLASS_TEXT, 0);
        pwdEdit = setupInputRow(pwdview, R.drawable.icon_srmm, R.string.plz_set_a_login_pwd,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);

        // The countdown view is the phone row's side label, the same view that requests the code.
        getVcodeBtn = ButterKnife.findById(phoneview, R.id.tv);
        getVcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVcode();
            }
        });
        // Created here, so startCountdown can rely on it without a null check.
        vcodeTimer = new ResendVcodeTimer(this, false);
        vcodeTimer.setCountdownView(getVcodeBtn);
        focusInput(phoneEdit);
    }

    @Override
    public void onFailure() {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @OnClick(R.id.btnBack)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.useTerms)
    void onTermsClick() {
        startActivity(new Intent(this, ServeRule.class));
    }

    @OnClick(R.id.cbRegulation)
    void onRegulationToggle() {
        // Green background when checked, dark when not; this is only visual, and onSubmitClick
        // checks the box again.
        tvCfmButton.setBackgroundResource(cbRegulation.isChecked() ? R.drawable.green_selector : R.drawable.dark_button);
    }

    @OnClick(R.id.tvCfmButton)
    void onSubmitClick() {
        // Checks run in order: terms (registration only), then empty phone, code and password,
        // then length, then characters. The first failure stops the rest.
        if (isRegister && !cbRegulation.isChecked()) {
            showToast("您未同意条款");
            return;
        }
        phone = phoneEdit.getText().toString();
        String vcode = vcodeEdit.getText().toString();
        String pwd = pwdEdit.getText().toString();
        if (Utils.isEmpty(phone)) {
            showError(phoneEdit, "请填写手机号码");
        } else if (Utils.isEmpty(vcode)) {
            showError(vcodeEdit, "请填写验证码");
        } else if (Utils.isEmpty(pwd)) {
            showError(pwdEdit, "请填写密码");
        } else if (pwd.length() < 6 || pwd.length() > 18) {
            showError(pwdEdit, "密码长度应该6-18位");
        } else if (containsIllegalChar(pwd)) {
            showError(pwdEdit, "您设置的密码含有非法字符");
        } else {
            if (isRegister) {
                NetCon.register(this, phone, pwd, vcode, this, RegBean.class);
            } else {
                NetCon.resetPassword(this, phone, pwd, vcode, this, RegBean.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViews has created the timer.
        if (vcodeTimer != null)
            vcodeTimer.cancel();
    }
}
