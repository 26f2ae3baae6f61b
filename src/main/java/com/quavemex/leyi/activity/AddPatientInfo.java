/*
 * Shows a form that adds a patient, or that views and deletes an existing one, and sends it to the
 * server through NetCon. The launch extras pick the mode. A non-empty phone means the form follows
 * registration: the screen offers a skip and later opens Home. A Patient fills name, ID and phone
 * read-only and shows the delete row. initViews reads hasPhone and patient, which readIntent sets,
 * so readIntent must run first. A TextWatcher on the phone field sets needVCode, which shows the
 * verification-code row and makes submit demand a code. Replies come back through the activity
 * itself, or through deleteCallback and phoneCheckCallback.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gghl.view.MyAlertDialog;
import com.gghl.view.wheelview.ScreenInfo;
import com.gghl.view.wheelview.WheelMain;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.Home;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.bean.patientadd.PatientAddBean;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.ResendVcodeTimer;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;
import com.quavemex.leyi.tools.UserUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * The activity is its own DataCallBack for the add request, since submit passes this to
 * NetCon.addPatient.
 */
public class AddPatientInfo extends BaseActivity implements DataCallBack<PatientAddBean> {
    @InjectView(R.id.phoneview)
    View phoneview;
    private ClearEditText etName;
    private ClearEditText etPhone;
    private TextView tvPhoneText;
    private ClearEditText etIdCode;
    private ClearEditText etCard;
    private ImageView ivPhoneBtn;
    /**
     * Holds the phone from the launch extra. When none was given, submit overwrites it with the
     * typed number before sending. startVCodeTimer passes it to the timer as suffix.
     */
    private String phone;
    /**
     * True only when the launch phone is non-empty. It picks the post-registration layout, the
     * skip confirmation on back, and opening Home after a successful save.
     */
    private boolean hasPhone;
    @InjectView(R.id.tvSendVCode)
    TextView tvSendVCode;
    @InjectView(R.id.completeAdd)
    TextView tvComplete;
    @InjectView(R.id.complete)
    TextView tvReset;
    @InjectView(R.id.idCardView)
    View idCardView;
    @InjectView(R.id.tvDelete)
    TextView tvDetete;
    @InjectView(R.id.linearDelete)
    LinearLayout linearDelete;
    /**
     * Null when adding. When set, the form is in edit mode, and clickChange, clickReset and
     * confirmDelete act on it. onActivityResult can replace it after a phone change.
     */
    Patient patient;
    private View datePickerView;
    private MyAlertDialog dateDialog;
    /**
     * Counts send-code replies and rises on both success and failure.
     */
    int resendCount;
    @InjectView(R.id.etRightVCode)
    ClearEditText etRightVCode;
    @InjectView(R.id.tvAddPatientNotice)
    View tvAddPatientNotice;
    @InjectView(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @InjectView(R.id.btnBack)
    View btnBack;
    @InjectView(R.id.right)
    TextView mRight;
    @InjectView(R.id.nameview)
    View nameview;
    @InjectView(R.id.idcodeview)
    View idcodeview;
    @InjectView(R.id.tvLeftCode)
    TextView tvLeftCode;
    @InjectView(R.id.tvCodeLinear)
    LinearLayout linearCheckCode;
    /**
     * Set by the date dialog's positive button. submit requires it only for officer or passport
     * IDs, where it is sent as dob.
     */
    String birthDate;
    /**
     * The launch type extra, 0 by default. Type 2 keeps the patient's phone out of the read-only
     * text in edit mode.
     */
    private int patientType;
    /**
     * Written by myTvWatchPhone. It is true once an 11-digit number differs from
     * UserUtils.getPhoneNum. It is false while the field is shorter than 11 digits, empty, or
     * equal to that number.
     */
    boolean needVCode;
    private ResendVcodeTimer vcodeTimer;
    /**
     * 0        身份证
     * 1        军官证
     * 2        护照
     */
    private int idType = 0;

    /**
     * 2        未选择
     */
    private int gender = 2;

    /**
     * readIntent reads these extras back. Pass a null patient to add, and a null or empty phone to
     * stay out of post-registration mode.
     */
    public static void start(Activity activity, String phone, Patient patient, int type) {
        Intent intent = new Intent(activity, AddPatientInfo.class);
        intent.putExtra("patient", patient);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_patient;
    }

    @Override
    public void readIntent(Intent intent) {
        phone = intent.getStringExtra("phone");
        patient = (Patient) intent.getSerializableExtra("patient");
        patientType = intent.getIntExtra("type", 0);
        if (!Utils.isEmpty(phone)) {
            hasPhone = true;
        }
    }

    /**
     * Each form row holds tvLeft for its label, plus either an editable etRight or a read-only
     * tvRight. showInputPhone picks which one receives editHintId, as a hint or as text, and
     * returns it, so callers must cast the result to match. showEditPhone also caches the row's
     * ivBtn in ivPhoneBtn.
     */
    private View bindFormRow(View parent, int labelTextId, int editHintId,
                             boolean showInputPhone, boolean showEditPhone) {

        TextView tvLable = ButterKnife.findById(parent, R.id.tvLeft);
        tvLable.setText(labelTextId);
        View v;
        if (showInputPhone) {
            ClearEditText etInputBox = ButterKnife.findById(parent, R.id.etRight);
            etInputBox.setHint(editHintId);
            v = etInputBox;
        } else {
            TextView tvCardPhone = ButterKnife.findById(parent, R.id.tvRight);
            tvCardPhone.setText(editHintId);
            v = tvCardPhone;
        }
        if (showEditPhone) {
            ivPhoneBtn = ButterKnife.findById(parent, R.id.ivBtn);
        }
        return v;
    }

    @Override
    public void initViews() {
        // pendingPhone is static and shared by every instance, so it is cleared on each new
        // screen. onResume calls clickReset whenever it is non-empty.
        pendingPhone = null;
        if (hasPhone) {
            mTvMainTitle.setText(R.string.complete_patient_info);
            mRight.setText(R.string.jmp_over);
            mRight.setVisibility(View.VISIBLE);
            // The phone is already known in post-registration mode. So the phone row, back button
            // and complete button are hidden, and the skip label and reset button take their
            // place.
            phoneview.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
            tvReset.setVisibility(View.VISIBLE);
            tvAddPatientNotice.setVisibility(View.GONE);
        } else {
            phoneview.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.GONE);
            tvComplete.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
        }
        // needVCode is still false here, so this hides the code row until the phone watcher
        // decides otherwise.
        updateVCodeVisibility();
        etName = (ClearEditText) bindFormRow(nameview, R.string.name,
                R.string.plz_input_real_name, true, false);
        // Binding the phone row with showEditPhone true is what sets ivPhoneBtn, which edit mode
        // uses below.
        etPhone = (ClearEditText) bindFormRow(phoneview, R.string.phone_num_change,
                R.string.plz_input_your_phone, true, true);
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        etPhone.addTextChangedListener(new myTvWatchPhone(this));
        // The 11-character cap matches the watcher's 11-digit check, so longer numbers cannot be
        // typed.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etIdCode = (ClearEditText) bindFormRow(idcodeview, R.string.id_code,
                R.string.plz_input_id_code, true, false);
        tvPhoneText = ButterKnife.findById(phoneview, R.id.tvEtLayouText);
        // Starts on ID card, so submit sends idtype IdCard and asks for neither gender nor birth
        // date.
        setIdType(0);
        initDatePicker();
        if (patient != null) {
            // In edit mode the phone shows as plain text and name and ID are locked. Because
            // patient is set, clickReset goes to confirmDelete instead of saving.
            etPhone.setVisibility(View.GONE);
            updateVCodeVisibility();
            tvPhoneText.setVisibility(View.VISIBLE);
            if (patientType != 2) {
                tvPhoneText.setText(patient.getPhone());
            }
            // The card row is bound and filled only when hideCard is false and the patient has a
            // non-empty card.
            if (!hideCard && !TextUtils.isEmpty(patient.getCard())) {
                idCardView.setVisibility(View.VISIBLE);
                etCard = (ClearEditText) bindFormRow(idCardView, R.string.card_label,
                        R.string.empty_label, true, false);
                etCard.setText(patient.getCard());
            }
            etIdCode.setTextColor(getResources().getColor(R.color.word_black_color));
            etName.setTextColor(getResources().getColor(R.color.word_black_color));
            ivPhoneBtn.setVisibility(View.VISIBLE);
            etName.setText(patient.getName());
            etIdCode.setText(patient.getIdCode() + "");
            etName.setEnabled(false);
            etIdCode.setEnabled(false);
            etIdCode.setIsshowClearIcon(false);
            etName.setIsshowClearIcon(false);
            tvAddPatientNotice.setVisibility(View.GONE);
            mTvMainTitle.setText("编辑就诊人");
            tvComplete.setVisibility(View.GONE);
            linearDelete.setVisibility(View.VISIBLE);
        }
        // The timer counts down on tvSendVCode. startVCodeTimer restarts it after each accepted
        // send.
        vcodeTimer = new ResendVcodeTimer(this, true);
        vcodeTimer.setCountdownView(tvSendVCode);

    }

    @OnClick(R.id.tvSendVCode)
    void sendCode() {
        // Sends a code to the number now typed in etPhone. The reply goes to phoneCheckCallback,
        // which starts the countdown only on code 1.
        NetCon.sendVcode(this, etPhone.getText().toString(), phoneCheckCallback, MsgBean.class);
    }

    @OnClick(R.id.tvDelete)
    void clickDeletePatient() {
        hideSoftInput();
        confirmDelete();
    }

    @OnClick({R.id.btnBack, R.id.right})
    void clickback() {
        onBackPressed();
    }


    @OnClick(R.id.phoneview)
    void clickChange() {
        // Only an existing patient can change phone. PatientEditPhone opens with request code
        // 4001, and its answer arrives in onActivityResult.
        if (patient != null) {
            Intent intent = new Intent(this, PatientEditPhone.class);
            intent.putExtra("bean", patient);
            startActivityForResult(intent, 4001);
        }
    }

    @OnClick(R.id.completeAdd)
    void clickcomplete() {
        submit();
    }

    @OnClick(R.id.complete)
    void clickReset() {
        // Without a patient the reset button saves the form; with one it asks to delete.
        hideSoftInput();
        if (patient == null) {
            submit();
        } else {
            confirmDelete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 3002 to request 4001 carries a new patient and type. They replace the
        // current ones and the new phone is shown, so back can return this patient under 2008.
        if (requestCode == 4001 && resultCode == 3002) {
            patient = (Patient) data.getSerializableExtra("patient");
            patientType = data.getIntExtra("type", 0);
            tvPhoneText.setText(patient.getPhone());

        }
    }

    @Override
    public void onBackPressed() {
        // In post-registration mode, leaving means skipping the form. So the user confirms, and is
        // sent to Home instead of finishing.
        if (hasPhone) {
            showAlert("提示", "您尚未完善就诊人信息，确定跳过吗?", "确定", "返回填写",
                    new OnAlertSureClickListener() {
                        @Override
                        public void onSureClick() {
                            Home.start(AddPatientInfo.this);
                        }
                    });
        } else {
            // Type 2 callers (the phone was changed) get the patient back under 2008; a successful
            // delete returns 2001.
            if (patientType == 2) {
                Intent intent = new Intent();
                intent.putExtra("patient", patient);
                setResult(2008, intent);
                finish();
            } else {
                finish();
            }

        }
    }


    private void setIdType(int idType) {
        this.idType = idType;
        switch (idType) {
        }
    }

    /**
     * Builds the date dialog that the positive button uses to set birthDate. The wheel starts on
     * today's date.
     */
    private void initDatePicker() {
        datePickerView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(this);
        dateWheel = new WheelMain(datePickerView);
        dateWheel.screenheight = screenInfo.getHeight();
        Calendar calendar = Calendar.getInstance();
        // setEND_YEAR is called on the class, so the current-year setting applies to WheelMain as
        // a whole, not only to this wheel.
        WheelMain.setEND_YEAR(calendar.get(Calendar.YEAR));
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (0 is January) and is passed to initDateTimePicker
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        dateWheel.initDateTimePicker(year, month, day);
        dateDialog = new MyAlertDialog(this).builder().setTitle("选择日期")
                .setView(datePickerView)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthDate = dateWheel.getTime();
                        formatBirthDate();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

    }

    WheelMain dateWheel;

    /**
     * Hiding the row also empties any typed code, so a stale code does not sit in the hidden
     * field.
     */
    final void updateVCodeVisibility() {
        if (needVCode) {
            linearCheckCode.setVisibility(View.VISIBLE);
        } else {
            linearCheckCode.setVisibility(View.GONE);
            String vCode = etRightVCode.getText().toString();
            if (!Utils.isEmpty(vCode)) {
                etRightVCode.setText("");
            }
        }
    }

    /**
     * Only server code 1 sets result 2001 with the deleted patient and finishes. A null body or a
     * failure finishes with no result. Any other code only dismisses loading, and the screen stays
     * open.
     */
    DataCallBack<MsgBean> deleteCallback = new DataCallBack<MsgBean>() {
        @Override
        public void onSuccess(MsgBean o, String json) {
            dismissLoading();
            if (o != null) {
                if (o.getCode() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("patient", patient);
                    setResult(2001, intent);
                    finish();
                }
            } else {
                finish();
            }
        }

        @Override
        public void onFailure() {
            dismissLoading();
            finish();
        }

        @Override
        public void showLoading() {
            AddPatientInfo.this.showLoading("加载中...");
        }
    };

    /**
     * The request runs only after the user confirms, and it uses patient.getUpid(), so patient
     * must be set.
     */
    private void confirmDelete() {
        showAlert("提示", "确定删除此就诊人吗?",
                "确定", "取消", new OnAlertSureClickListener() {
                    @Override
                    public void onSureClick() {
                        NetCon.deletePatient(AddPatientInfo.this, patient.getUpid(), deleteCallback, MsgBean.class);
                    }
                });
    }


    private DataCallBack<MsgBean> phoneCheckCallback = new DataCallBack<MsgBean>() {
        @Override
        public void onSuccess(MsgBean o, String json) {
            dismissLoading();
            if (o != null) {
                if (o.getCode() == 1) {
                    startVCodeTimer();
                }
            }
            resendCount++;
        }

        @Override
        public void onFailure() {
            dismissLoading();
            resendCount++;
        }

        @Override
        public void showLoading() {
            AddPatientInfo.this.showLoading("加载中...");
        }
    };

    /**
     * Cancels any running countdown before starting again, with phone passed as the suffix.
     */
    final void startVCodeTimer() {
        vcodeTimer.setSuffix(phone);
        vcodeTimer.cancel();
        vcodeTimer.start();
    }

    /**
     * Splits a date into its hyphen-separated parts and adds the year, month and day markers to
     * the first three. For example, 1990-05-12 builds 1990年05月12日 in sbBuilder, and any part after
     * the third is skipped. birthDate must be non-null here.
     */
    final void formatBirthDate() {
        if (birthDate.contains("-")) {
            String[] strs = birthDate.split("-");
            StringBuilder sbBuilder = new StringBuilder();
            for (int i = 0; i < strs.length; i++) {
                if (i == 0) {
                    sbBuilder.append(strs[i] + "年");
                } else if (i == 1) {
                    sbBuilder.append(strs[i] + "月");
                } else if (i == 2) {
                    sbBuilder.append(strs[i] + "日");
                }
            }
        }
    }

    /**
     * Same handling as the activity's own callback methods: code 1 opens Home or finishes, and a
     * null body or a failure shows a toast.
     */
    private DataCallBack saveCallback = new DataCallBack() {
        @Override
        public void onSuccess(Object o, String json) {
            dismissLoading();
            if (o != null) {
                PatientAddBean bean = (PatientAddBean) o;
                if (bean.getCode() == 1) {
                    if (hasPhone) {
                        Home.start(AddPatientInfo.this);
                    } else {
                        finish();
                    }
                }
            } else {
                showToast("请求异常");
            }
        }

        @Override
        public void onFailure() {
            dismissLoading();
            showToast("请求异常");
        }

        @Override
        public void showLoading() {
            AddPatientInfo.this.showLoading("添加中...");
        }
    };

    /**
     * Checks the fields in a fixed order and stops at the first gap with a toast. The order is
     * name, ID number, the typed phone when none was passed in, ID type, the code when needVCode
     * is true, and then gender and birth date for officer or passport IDs.
     */
    private void submit() {
        boolean needMore = false;
        String name = etName.getText().toString();
        String idCode = etIdCode.getText().toString();
        String vCodeInput = etRightVCode.getText().toString();

        if (Utils.isEmpty(name)) {
            showToast("请填写姓名");
            etName.requestFocus();
            etName.setSelection(0);
            return;
        }
        if (Utils.isEmpty(idCode)) {
            showToast("请填写证件号码");
            etIdCode.requestFocus();
            etIdCode.setSelection(0);
            return;
        }
        // When a launch phone exists, the phone field is not read and the extra is sent instead.
        if (!hasPhone) {
            phone = etPhone.getText().toString();
            if (Utils.isEmpty(phone)) {
                showToast("请填写手机号码");
                etPhone.requestFocus();
                etPhone.setSelection(0);
                return;
            }
        }
        String code = "";
        // idType decides the idtype value that is sent: 0 gives IdCard, 1 OfficerID and 2
        // PassportID. The last two also set needMore.
        if (idType == -1) {
            showToast("请选择证件类型");
            return;
        } else if (idType == 0) {
            code = "IdCard";
        } else if (idType == 1) {
            code = "OfficerID";
            needMore = true;
        } else if (idType == 2) {
            code = "PassportID";
            needMore = true;
        }
        if (needVCode) {
            if (Utils.isEmpty(vCodeInput)) {
                showToast("请输入验证码");
                return;
            }
        }
        if (needMore) {
            if (gender == 2) {
                showToast("请选择性别");
                return;
            }
            if (Utils.isEmpty(birthDate)) {
                showToast("请选择出生日期");
                return;
            }
        }

        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("name", name));
        list.add(new BasicNameValuePair("phone", phone));
        list.add(new BasicNameValuePair("idtype", code));
        list.add(new BasicNameValuePair("idcode", idCode));
        // gender goes out as its number in text, e.g. 0 becomes "0".
        if (needMore) {
            list.add(new BasicNameValuePair("gender", gender + ""));
            list.add(new BasicNameValuePair("dob", birthDate));
        }
        // The code typed in etRightVCode is sent as token only when the code row was required.
        if (needVCode) {
            list.add(new BasicNameValuePair("token", vCodeInput));
            // The activity itself is the callback, so the result is handled by onSuccess,
            // onFailure and showLoading below.
            NetCon.addPatient(AddPatientInfo.this, list, this, PatientAddBean.class);
        } else {
            NetCon.addPatient(AddPatientInfo.this, list, this, PatientAddBean.class);
        }
    }

    @Override
    public void onSuccess(PatientAddBean o, String json) {
        dismissLoading();
        if (o != null) {
            if (o.getCode() == 1) {
                if (hasPhone) {
                    Home.start(this);
                } else {
                    finish();
                }
            }
        } else {
            showToast("请求异常");
        }
    }

    @Override
    public void onFailure() {
        dismissLoading();
        showToast("请求异常");
    }

    @Override
    public void showLoading() {
        showLoading("添加中...");
    }

    /**
     * Static, so it outlives any one instance and is shared by all of them. While it is non-empty,
     * each resume runs clickReset, which saves a new patient or asks to delete the existing one.
     */
    public static String pendingPhone;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here so a later screen does not act on a value left by this one.
        pendingPhone = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Utils.isEmpty(pendingPhone)) {
            clickReset();
        }
    }


    /**
     * Keeps needVCode in step with the phone field and refreshes the code row each time. It holds
     * the activity through a strong reference.
     */
    static class myTvWatchPhone
        implements TextWatcher
    {

        public void afterTextChanged(Editable txView)
        {
            String currentText = txView.toString();
            // For example, typing the 11th digit of the number from UserUtils.getPhoneNum keeps
            // needVCode false, while any other 11-digit number sets it true.
            if(currentText.length() == 11){
                     if(currentText.equals(UserUtils.getPhoneNum(activity))){
                             activity.needVCode = false;
                     }
                     else{
                             activity.needVCode = true;
                     }
            }
            // An empty field always hides the code row, whatever was typed before.
            if(Utils.isEmpty(currentText)){
                activity.needVCode = false;
            }
            activity.updateVCodeVisibility();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
                String currenttext = s.toString();
                // Android calls onTextChanged before afterTextChanged. So deleting down to 10
                // digits clears needVCode here, and afterTextChanged then refreshes the row again.
                if(currenttext.length() < 11){
                        activity.needVCode = false;
                        activity.updateVCodeVisibility();
                }
        }

            final AddPatientInfo  activity;
            myTvWatchPhone(AddPatientInfo  activity) {
                    this.activity = activity;
            }
    }
}
