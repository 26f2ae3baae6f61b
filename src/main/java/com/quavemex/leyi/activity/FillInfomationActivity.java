/*
 * Shows the registration requirements of one platform and lets the user fill them in. start stores
 * the bean in the static currentBean and also puts it in the intent. readIntent then replaces
 * currentBean with the extra, and initViews toasts any error message and calls refreshFields.
 * refreshFields fills the header from the platform and adds one row per field, either a chooser
 * row or a text row. Every choice or edit is written straight back into the Field objects with
 * setValue, so clicksubmit finishes and posts currentBean, carrying those values, on the default
 * EventBus.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.regrequire.Field;
import com.quavemex.leyi.bean.regrequire.Option;
import com.quavemex.leyi.bean.regrequire.RegRequireBean;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.ClearEditText;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import de.greenrobot.event.EventBus;

public class FillInfomationActivity extends BaseActivity {

    /**
     * Shared by start, readIntent and every row listener; being static, it outlives the activity
     * and is overwritten by the next start.
     */
    public static RegRequireBean currentBean;

    public static void start(Activity ctx, RegRequireBean currentBean) {
        FillInfomationActivity.currentBean = currentBean;
        Intent i = new Intent(ctx, FillInfomationActivity.class);
        // readIntent reads this back with getSerializableExtra and a cast, so RegRequireBean has
        // to travel as a Serializable.
        i.putExtra("bean", currentBean);
        ctx.startActivity(i);
    }

    @InjectView(R.id.ivHospImg)
    ImageView ivHospImg;
    @InjectView(R.id.tvHospName)
    TextView tvHospName;
    @InjectView(R.id.tvHospLevel)
    TextView tvHospLevel;
    @InjectView(R.id.tvNotice)
    TextView tvNotice;
    @InjectView(R.id.linContent)
    LinearLayout linContent;

    // fields with options get a chooser, all others a text input
    private void addField(final LinearLayout container, final Field field) {
        final List<Option> options = field.getOptions();
        // A null options list and an empty one both lead to a text row.
        if (options == null || options.size() <= 0) {
            addTextField(container, field);
        } else {
            addChoiceField(container, field);
        }
    }

    private void addChoiceField(final LinearLayout container, final Field field) {
        // Inflated with a null parent, the row is only attached by the addView at the end of this
        // method.
        View rootView = LayoutInflater.from(this).inflate(R.layout.leyi_tv_choose, null);
        TextView tvLeft = ButterKnife.findById(rootView, R.id.tvLeft);
        final TextView tvRight = ButterKnife.findById(rootView, R.id.tvRight);
        tvLeft.setText(field.getTitle());
        // The row starts at this placeholder even when the field already holds a value; only a
        // pick replaces it.
        tvRight.setText("请选择");
        tvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final List<Option> options = field.getOptions();
                String title = "选择" + field.getTitle();
                // Titles keep the options' order, so the index the dialog reports maps straight
                // back to options.get(which).
                String[] strTitles = new String[options.size()];
                for (int i = 0; i < strTitles.length; i++) {
                    strTitles[i] = options.get(i).getTitle();
                }
                showChoose(title, strTitles, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // BUTTON_POSITIVE is -1, so it cannot clash with an item index, which
                        // starts at 0; picking index 1 shows and stores the second option.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        } else {
                            Option option = options.get(which);
                            tvRight.setText(option.getTitle());
                            // The option's value, not its title, goes into the field that
                            // clicksubmit later posts.
                            field.setValue(option.getValue());
                        }
                    }
                });
            }
        });
        container.addView(rootView);
    }

    private void addTextField(LinearLayout container, final Field field) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.leyi_tv_et, null);
        TextView tvLeft = ButterKnife.findById(rootView, R.id.tvLeft);
        final ClearEditText etRight = ButterKnife.findById(rootView, R.id.etRight);
        tvLeft.setText(field.getTitle());
        // A stored value is shown as text; an empty or null one leaves the hint instead.
        String value = field.getValue();
        if (TextUtils.isEmpty(value)) {
            etRight.setHint("请输入");
        } else {
            etRight.setText(field.getValue());
        }
        final boolean isPWD;
        // A null type throws here. Only "password" and "text" change the input type; any other
        // type keeps the layout's input type and is not treated as a password.
        if (field.getType().equals("password")) {
            isPWD = true;
            etRight.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (field.getType().equals("text")) {
            isPWD = false;
            etRight.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            isPWD = false;
        }

        etRight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the trimmed text into the field before any check; clearing the
                // text below fires this watcher again, which then stores the empty string.
                String value = s.toString().trim();
                field.setValue(value);
                if (Utils.isEmpty(value)) {
                    s.clear();
                } else {
                    int selectionEnd = Selection.getSelectionEnd(s);
                    // Password rows accept only what Integer.parseInt can read: "12a", or a number
                    // beyond the int range, clears the whole field and returns before the cursor
                    // step.
                    if (isPWD) {
                        try {
                            Integer.parseInt(value);
                        } catch (Exception e) {
                            s.clear();
                            return;
                        }
                    }
                    // Puts the cursor back to the trimmed length when it is past it. After typing
                    // "ab " the selection end is 3 and the trimmed length is 2, so the cursor moves
                    // to 2; a cursor inside the text stays where it is.
                    if (selectionEnd > value.length()) {
                        etRight.setSelection(value.length());
                    }
                }
            }
        });
        container.addView(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_information;
    }

    @Override
    public void readIntent(Intent data) {
        currentBean = (RegRequireBean) data.getSerializableExtra("bean");
    }

    @Override
    public void initViews() {
        // The same error message is toasted here and also shown in tvNotice by refreshFields.
        if (!TextUtils.isEmpty(currentBean.getRequire().getErrorMessage())) {
            showToast(currentBean.getRequire().getErrorMessage());
        }
        refreshFields();
    }

    private void refreshFields() {
        // Rows are cleared first, so calling refreshFields again rebuilds the form instead of
        // appending a second copy.
        linContent.removeAllViews();
        if (currentBean != null) {
            BitmapUtils bitmapUtils = new BitmapUtils(this);
            if (currentBean.getRequire() != null) {
                bitmapUtils.display(ivHospImg, currentBean.getRequire().getPlatform().getLogo());
            }
            // tel is captured once, so the hotline tap dials the number shown at this refresh.
            final String tel = currentBean.getRequire().getPlatform().getTel();
            tvNotice.setText(currentBean.getRequire().getErrorMessage());
            tvHospName.setText(currentBean.getRequire().getPlatform().getName());
            tvHospLevel.setText("咨询热线:" + tel);
            tvHospLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.callPhone(FillInfomationActivity.this, tel);
                }
            });
            // A null or empty field list leaves the form with no rows but keeps the header.
            if (currentBean.getRequire().getFields() != null && currentBean.getRequire().getFields().size() > 0) {
                List<Field> fields = currentBean.getRequire().getFields();
                for (Field field : fields) {
                    addField(linContent, field);
                }
            }
        }
    }


    @OnClick({R.id.btnBack})
    void clickback() {
        finish();
    }

    @OnClick({R.id.tvSubmit})
    void clicksubmit() {
        // Subscribers receive currentBean with the values the rows wrote into its fields; finish
        // only schedules the close, so this post still runs.
        finish();
        EventBus.getDefault().post(currentBean);
    }
}
