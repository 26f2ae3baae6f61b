/*
 * Builds a one-button prompt dialog from a single shared instance. showPayDialog inflates
 * layout_dialog_pay, fills in the message and button text, and optionally shows a progress bar. It
 * then sizes the dialog to three quarters of the screen width and shows it. The button's listener
 * runs the caller's Runnable and then dismisses the dialog.
 */
package com.quavemex.leyi.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavemex.kszyy.R;

/**
 * 对话框
 */
public class DialogUtils {
    private static DialogUtils instance;

    private DialogUtils() {
    }

    /**
     * 获取实例
     */
    public static DialogUtils getInstance() {
        // The second null check inside the lock stops a thread that waited on the lock from
        // creating another instance after one was already made.
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param context
     * @param msg          提示框内容
     * @param clickMsg     按钮的文字
     * @param clickHandler 按钮的单击事件
     * @param animation    为1时显示进度条
     */
    public void showPayDialog(Context context, String msg, String clickMsg, Runnable clickHandler, int animation) {

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_pay, null);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // Any value other than 1 hides the progress bar, including 0 and negative numbers.
        if (animation == 1)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
        TextView tvPayDesc = (TextView) view.findViewById(R.id.tvPayDesc);
        tvPayDesc.setText(msg);
        TextView btnPay = (TextView) view.findViewById(R.id.btnPay);
        btnPay.setText(clickMsg);

        btnPay.setOnClickListener(new DialogOnClickListener(dialog, clickHandler));
        dialog.setContentView(view);

        // This must come after setContentView. The view was inflated without a parent, so it has
        // no layout params until the dialog attaches it. The width uses integer math: for example,
        // 1080 * 3 / 4 = 810 pixels.
        view.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        // Because the dialog is cancelable, the back key dismisses it without running the click
        // handler.
        dialog.setCancelable(true);
        dialog.show();
    }

    private class DialogOnClickListener implements View.OnClickListener {

        private Dialog dialog;
        private Runnable action;

        DialogOnClickListener(Dialog dialog, Runnable action) {
            this.dialog = dialog;
            this.action = action;

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnPay:
                    // A null action is allowed; the button then only closes the dialog.
                    if (action != null) {
                        action.run();
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
