/*
 * Shared base for the screens. It offers a blocking loading dialog, toasts, and alert and list
 * dialogs. List footers are kept in a map by caller key so they can be swapped or removed. It also
 * has keyboard helpers and a read receipt sent to the server. onCreate reads five boolean build
 * switches before the subclass hooks run. Each screen holds its current patient, and
 * onPatientSelected passes a pick on to applyPatient.
 */
package com.quavemex.leyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.tools.MyCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有界面的基类. onCreate sets the layout, binds the views, then calls readIntent and
 * initViews in that order.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Build switches, read from the manifest meta-data of the same name.
     */
    public boolean multiHospital;
    public boolean restrictedMode;
    public boolean otherLoginEnabled;
    public boolean hideCard;
    public boolean useMyCity;

    /**
     * Holds the package info with meta-data loaded; it stays null if the package lookup fails.
     */
    public ApplicationInfo appInfo;

    public static boolean cityChanged;

    /**
     * Hand-offs to the next screen, written before it is started.
     */
    public static Object cookieHosp;
    public static Object cookieNews;
    public static String cookieString;
    public static String cookieTitle;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private ProgressDialog loadingDialog;
    /**
     * Maps a caller-chosen key to the footer view added under it, so removeFooter can find and
     * detach the exact view.
     */
    private Map<String, View> footers = new HashMap<String, View>();
    private Patient patient;

    public abstract int getLayoutId();

    public abstract void readIntent(Intent intent);

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Bundle.getBoolean returns false for an absent key, so a switch not declared in the
            // manifest reads as off.
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            multiHospital = appInfo.metaData.getBoolean("multiHospital");
            restrictedMode = appInfo.metaData.getBoolean("restrictedMode");
            otherLoginEnabled = appInfo.metaData.getBoolean("otherLoginEnabled");
            hideCard = appInfo.metaData.getBoolean("hideCard");
            useMyCity = appInfo.metaData.getBoolean("useMyCity");
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, every switch keeps its default false and setup goes on.
            e.printStackTrace();
        }
        setContentView(getLayoutId());
        ButterKnife.inject(this);
        // readIntent runs before initViews so views can be filled from the extras, and both run
        // after injection, so the injected fields are already set.
        readIntent(getIntent());
        initViews();
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so back can't close it; each caller must end with dismissLoading.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if the dialog was never made or is already hidden, so it can be called on
        // both the success and the failure path.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null title shows no title, a null cancel no cancel button. The listener, if any, hears the
     * ok button.
     */
    public void showAlert(String title, String msg, String ok, String cancel,
                          final OnAlertSureClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        // A null ok adds no ok button, so the listener can never be called.
        if (ok != null) {
            builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onSureClick();
                    }
                }
            });
        }
        if (cancel != null) {
            // A null click listener just closes the dialog.
            builder.setNegativeButton(cancel, null);
        }
        builder.show();
    }

    /**
     * A list to pick one item from; the listener gets the picked position.
     */
    public void showIOSDialog(String title, List<String> items, final OnIOSDialogItemClick listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items, so 0 is the first string in the list.
                        listener.onItemClick(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A list to pick one item from, with a button that answers DialogInterface.BUTTON_POSITIVE.
     */
    public void showChoose(String title, String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items, listener)
                .setPositiveButton("取消", listener)
                .show();
    }

    /**
     * Adds a text footer under the key; a footer already under the key is replaced.
     */
    public void addFooter(ListView lv, String text, String key, View.OnClickListener listener) {
        // Removing first keeps at most one footer per key. For example, two calls with key "more"
        // leave only the second view, in both the list and the map.
        removeFooter(lv, key);
        TextView footer = new TextView(this);
        footer.setText(text);
        footer.setGravity(Gravity.CENTER);
        // 12 dp is converted to pixels for the screen density and applied on all four sides.
        int padding = DensityUtils.dpToPx(this, 12);
        footer.setPadding(padding, padding, padding, padding);
        // A null listener leaves the footer with no click handler.
        footer.setOnClickListener(listener);
        footers.put(key, footer);
        lv.addFooterView(footer);
    }

    /**
     * A click on the footer calls onSuccess.
     */
    public void addFooter(ListView lv, int textRes, String key, final MyCallBack callBack) {
        addFooter(lv, getString(textRes), key, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback's onSuccess runs again on every click.
                callBack.onSuccess();
            }
        });
    }

    public void removeFooter(ListView lv, String key) {
        // remove both drops the map entry and returns the view, so a second call with the same key
        // does nothing.
        View footer = footers.remove(key);
        if (footer != null) {
            lv.removeFooterView(footer);
        }
    }

    /**
     * Shows the text once at the end of the list.
     */
    public void showEndTip(ListView lv, String text) {
        // The fixed key makes repeated calls replace the tip instead of stacking it.
        addFooter(lv, text, "key_end_tip", null);
    }

    public void focusInput(EditText editText) {
        // Focus comes first so the keyboard has a target view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard hides whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Tells the server the item of the module ("assay", "pending", "registered") was read.
     */
    public void markAsRead(String module, String id) {
        NetCon.markAsRead(this, module, id);
    }

    /**
     * The patient the screen works for; PatientListView reports a pick here.
     */
    public void onPatientSelected(Patient patient) {
        // Routed through applyPatient, so a subclass that overrides applyPatient changes what
        // every pick does.
        applyPatient(patient);
    }

    public void applyPatient(Patient patient) {
        this.patient = patient;
    }

    public Patient getPatient() {
        return patient;
    }

    public void prepareSubmit() {
        hideSoftInput();
    }

    public interface OnAlertSureClickListener {
        void onSureClick();
    }

    public interface OnIOSDialogItemClick {
        void onItemClick(int position);
    }
}
