/*
 * Counts down 60 seconds in one-second ticks and drives a resend button TextView. On each tick the
 * view is disabled and shows the seconds left. When the count ends it is re-enabled with resend
 * text, in white or green depending on whiteTheme. setCountdownView must be called before start
 * for anything to show.
 */
package com.quavemex.leyi.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;

/**
 * 重新获取验证码计时器
 */
public class ResendVcodeTimer extends CountDownTimer {
    private TextView countdownView;
    private boolean finished;
    private String suffix;
    public boolean whiteTheme;
    public Context context;

    public ResendVcodeTimer(Context context, boolean whiteTheme) {
        // 60000 ms in total with a tick every 1000 ms. A tick at 59400 ms left shows 59400 / 1000
        // = 59 seconds.
        super(60000, 1000);
        this.whiteTheme = whiteTheme;
        this.context = context;
    }

    public void setCountdownView(TextView countdownView) {
        this.countdownView = countdownView;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public void onFinish() {
        finished = true;
        setSuffix("");
        // Without a view, only the finished flag and the suffix change.
        if (countdownView != null) {
            countdownView.setEnabled(true);
            // This green is the fallback if the application context is null; otherwise the color
            // resource replaces it.
            int greenColor = 0xff7bcd38;
            Context context = BaseApplication.getInstance().getApplicationContext();
            if (context != null) {
                greenColor = context.getResources().getColor(
                        R.color.word_green_color);
            }
            if(whiteTheme) {
                countdownView.setTextColor(context.getResources().getColor(R.color.word_white_color));
                countdownView.setText("重新获取");
            } else {
                countdownView.setTextColor(greenColor);
                countdownView.setText("重新获取");
            }

        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        finished = false;
        if (countdownView != null) {
            countdownView.setEnabled(false);
            if(whiteTheme){
                countdownView.setTextColor(context.getResources().getColor(R.color.word_white_color));
                countdownView.setText(millisUntilFinished / 1000 + "秒");
            } else {
                // The non-white theme greys the text and uses the longer countdown wording.
                countdownView.setTextColor(0xffafafaf);
                countdownView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

        }
    }

}
