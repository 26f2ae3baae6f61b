/*
 * Changes a patient's phone number in two steps: request a verification code for the new number,
 * then submit the number with that code. The patient comes from the "bean" extra, and readIntent
 * keeps its current phone for the header and for rejecting an unchanged number. requestVcode and
 * onConfirm both validate the typed number. A successful code send starts ResendVcodeTimer on the
 * get-code button. A successful update writes the new phone into the patient and returns it with
 * result 3002 before finishing.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.ResendVcodeTimer;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PatientEditPhone extends BaseActivity {

    @InjectView(R.id.phoneview)
    View phoneview;
    @InjectView(R.id.vcodeview)
    View vcodeview;
    @InjectView(R.id.tvCurrphoneNum)
    TextView tvCurrentPhoneNum;
    private TextView getCodeButton;

    ResendVcodeTimer resendTimer;
    Patient patient;
    String newPhone;
    private String vcode;
    ClearEditText vcodeInput;
    ClearEditText phoneInput;
    private String currentPhone;

    /**
     * Only code 1 counts as success; any other code or a failure just dismisses loading, and the
     * screen stays open.
     */
    private DataCallBack<MsgBean> updateCallback = new DataCallBack<MsgBean>() {
        @Override
        public void onSuccess(MsgBean data, String json) {
            dismissLoading();
            if (data != null && data.getCode() == 1) {
                patient.setPhone(newPhone);
                Intent intent = new Intent();
                intent.putExtra("patient", patient);
                intent.putExtra("type", 2);
                setResult(3002, intent);
                // The countdown is stopped before finishing so the timer stops updating the
                // button.
                resendTimer.cancel();
                finish();
            }
        }

        @Override
        public void onFailure() {
            dismissLoading();
        }

        @Override
        public void showLoading() {
            PatientEditPhone.this.showLoading("更新中");
        }
    };
    /**
     * Code 1 starts the resend countdown, and any other code shows the server's message; a null
     * body shows nothing.
     */
    private DataCallBack<MsgBean> sendCodeCallback = new DataCallBack<MsgBean>() {
        @Override
        public void onSuccess(MsgBean data, String json) {
            dismissLoading();
            if (data != null && data.getCode() == 1) {
                showToast("验证码发送成功");
                startCountdown();
            } else if (data != null) {
                showToast(data.getMsg());
            }
        }

        @Override
        public void onFailure() {
            dismissLoading();
        }

        @Override
        public void showLoading() {
            PatientEditPhone.this.showLoading("获取验证码");
        }
    };

    /**
     * 设置输入框组件样式
     */
    private ClearEditText setupInputRow(View container, int image, int hint, int inputType, int btnTextStrId) {
        ImageView iv = ButterKnife.findById(container, R.id.iv);
        ClearEditText et = ButterKnife.findById(container, R.id.et);
        TextView tv = ButterKnife.findById(container, R.id.tv);
        if (image > 0)
            iv.setImageResource(image);
        if (inputType > 0) {
            et.setInputType(inputType);
        }
        if (hint > 0) {
            et.setHint(hint);
        }
        if (btnTextStrId > 0) {
            tv.setText(btnTextStrId);
        }
        return et;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void readIntent(Intent intent) {
        patient = (Patient) intent.getSerializableExtra("bean");
        // Reads patient without a null check and relies on tvCurrentPhoneNum already being bound
        // when readIntent runs.
        if (patient.getPhone() != null) {
            currentPhone = patient.getPhone();
            tvCurrentPhoneNum.setText(getResources().getString(R.string.tv_tip_change_phone, currentPhone));
        }
    }

    @Override
    public void initViews() {
        phoneInput = setupInputRow(phoneview, R.drawable.icon_mine_choose, R.string.plz_input_your_phone,
                InputType.TYPE_CLASS_PHONE, R.string.get_vcode);
        vcodeInput = setupInputRow(vcodeview, R.drawable.icon_code, R.string.plz_input_v_code,
                InputType.TYPE_CLASS_TEXT, 0);
        // The get-code button is the phone row's tv, and the same view is handed to the timer as
        // its countdown view.
        getCodeButton = ButterKnife.findById(phoneview, R.id.tv);
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVcode();
            }
        });
        resendTimer = new ResendVcodeTimer(this, false);
        resendTimer.setCountdownView(getCodeButton);
        focusInput(phoneInput);

    }

    @OnClick(R.id.tvCfmButton)
    void onConfirm() {
        // Checks run in order: empty phone, phone equal to the current one, then empty code. Only
        // the missing-code case moves focus, placing the cursor at the end of the code field.
        newPhone = phoneInput.getText().toString();
        vcode = vcodeInput.getText().toString();

        if (Utils.isEmpty(newPhone)) {
            showToast("请填写手机号");
            return;
        }
        if (newPhone.equals(currentPhone)) {
            showToast("您所变更的手机号与当前手机号相同");
            return;
        }
        if (Utils.isEmpty(vcode)) {
            vcodeInput.requestFocus();
            vcodeInput.setSelection(vcodeInput.length());
            showToast("请填写验证码");
            return;
        }
        submitChange();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        finish();
    }

    private void submitChange() {
        // The patient's existing upid and name are sent with the new phone, and the code goes
        // under "token".
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("upid", patient.getUpid()));
        params.add(new BasicNameValuePair("name", patient.getName()));
        params.add(new BasicNameValuePair("phone", newPhone));
        params.add(new BasicNameValuePair("token", vcode));
        NetCon.updatePatient(this, params, updateCallback, MsgBean.class);
    }

    final void requestVcode() {
        newPhone = phoneInput.getText().toString();
        if (Utils.isEmpty(newPhone)) {
            showToast("请填写手机号");
        } else if (newPhone.equals(currentPhone)) {
            showToast("您所变更的手机号与当前手机号相同");
        } else {
            NetCon.sendVcode(this, newPhone, sendCodeCallback, MsgBean.class);
        }
    }

    /**
     * Cancelling before start makes a second successful send restart the countdown rather than run
     * two at once.
     */
    final void startCountdown() {
        resendTimer.setSuffix(newPhone);
        resendTimer.cancel();
        resendTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resendTimer is created in initViews, so it can still be null here.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }
}
