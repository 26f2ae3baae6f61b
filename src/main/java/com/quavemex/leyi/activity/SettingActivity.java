/*
 * Drives a settings screen: initViews fills in the app label and version, shows the guide entry
 * only when the manifest meta-data flag NEEDGUIDE is true, shows the logout entry only for a
 * logged-in user, and fetches a QR image for one package name. ButterKnife click handlers lead to
 * confirm dialogs, other activities, the market page or network calls. Network calls go through
 * NetCon with a DataCallBack, whose onSuccess or onFailure then updates the screen or finishes the
 * activity. The QR panel qrLl is shared state: onBackPressed checks its visibility, so showQrPanel
 * and hideQrPanel must keep it VISIBLE only while the panel is open.
 */
package com.quavemex.leyi.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.bean.sd.SdBean;
import com.quavemex.leyi.bean.update.UpdateBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.CircleImageView;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @InjectView(R.id.update)
    TextView mUpdate;
    @InjectView(R.id.score)
    TextView mScore;
    @InjectView(R.id.about)
    TextView mAbout;
    @InjectView(R.id.exit)
    View mTvExit;
    @InjectView(R.id.ivLogo)
    CircleImageView ivLogo;
    @InjectView(R.id.tvVersion)
    TextView tvVersion;
    @InjectView(R.id.splash)
    TextView splash;
    @InjectView(R.id.splash_line)
    View splash_line;
    @InjectView(R.id.ivqr)
    ImageView ivqr;
    @InjectView(R.id.maxQrImg)
    ImageView maxQrImg;
    @InjectView(R.id.qrLl)
    LinearLayout qrLl;
    /**
     * Kept with dashes for display in the confirm dialog; onPhoneClick strips them before dialing.
     */
    String phoneNumber = "400-555-0100";
    /**
     * Set in initViews from a lookup with GET_META_DATA so that the NEEDGUIDE flag can be read
     * from it.
     */
    public ApplicationInfo appInfo;

    @Override
    public int getLayoutId() {
        return R.layout.leyi_setting;
    }

    /**
     * Resolves the user-visible label through PackageManager; if the lookup throws, the empty
     * string is returned, and the version line then starts with a space.
     */
    private String getAppName(Context context) {
        String packageName = context.getPackageName();
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getPackageInfo(packageName, 0).applicationInfo;
            appName = String.valueOf(pm.getApplicationLabel(ai));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }


    /**
     * Offers an upgrade only when the response exists, its code is 1 and it carries a datum; a
     * null result, any other code or a missing datum all lead to the up-to-date toast.
     */
    private void handleUpdateResult(UpdateBean result) {
        if (null != result && result.getCode() == 1 && null != result.getDatum()) {
            // 需要更新
            showUpdateDialog(result);
        } else {
            // 不需要更新
            showToast("已是最新版本");
        }
    }

    /**
     * Returns null if the package lookup throws; otherwise the name passes through String.valueOf,
     * so a package without a versionName yields the text "null".
     */
    private String getVersionName(Context context) {
        String packageName = context.getPackageName();
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            versionName = String.valueOf(pi.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The confirm button opens the datum's URL with ACTION_VIEW, so whatever app handles that URI
     * takes over; cancel only closes the dialog.
     */
    private void showUpdateDialog(final UpdateBean result) {
        showAlert("发现新版本", result.getDatum().getNotice(), "升级", "取消", new OnAlertSureClickListener() {
            @Override
            public void onSureClick() {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getDatum().getUrl())));
            }
        });
    }

    private void showExitDialog() {
        showAlert("提示", "您确定要退出吗？", "确定", "取消", new OnAlertSureClickListener() {
            @Override
            public void onSureClick() {
                logout();
            }
        });
    }


    /**
     * Local login data and the SdBean history list are cleared, and the screen is closed, only
     * when the server answers with code 1; any other code or a failure just hides the loading
     * indicator and leaves the login in place.
     */
    final void logout() {
        NetCon.logout(this,new DataCallBack<MsgBean>() {
            @Override
            public void showLoading() {
                SettingActivity.this.showLoading("退出中...");
            }

            @Override
            public void onSuccess(MsgBean msgBean, String json) {
                dismissLoading();
                if (msgBean != null && msgBean.getCode() == 1) {
                    UserUtils.clearLoginInfo(getApplicationContext());
                    SdBean.removeHistoryDMList(SettingActivity.this);
                    SettingActivity.this.finish();
                }
            }

            @Override
            public void onFailure() {
                dismissLoading();
            }
        }, MsgBean.class);
    }


    /**
     * The loading and failure callbacks are empty, so a network error shows nothing; only a
     * response that reaches onSuccess gives feedback, through handleUpdateResult.
     */
    private void checkUpdate() {
        NetCon.checkUpdate(this,new DataCallBack<UpdateBean>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void onSuccess(UpdateBean result, String json) {
                handleUpdateResult(result);
            }

            @Override
            public void onFailure() {
            }
        }, UpdateBean.class);
    }

    @OnClick(R.id.back)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.tvExit)
    void onExitClick() {
        showExitDialog();
    }

    @OnClick(R.id.update)
    void onUpdateClick() {
        checkUpdate();
    }

    @OnClick(R.id.about)
    void onAboutClick() {
        startActivity(new Intent(this, AboutLeyi.class));
    }

    @OnClick(R.id.phone)
    void onPhoneClick() {
        // Asks for confirmation before dialing; the dialog shows the number with dashes, while
        // Utils.callPhone gets it without them, e.g. 400-555-0100 becomes 4005550100.
        showAlert("提示", "拨打:" + phoneNumber, "确认", "取消", new OnAlertSureClickListener() {
            @Override
            public void onSureClick() {
                Utils.callPhone(SettingActivity.this, phoneNumber.replace("-", ""));

            }
        });
    }

    @OnClick(R.id.score)
    void onScoreClick() {
        // If no app handles the market URI, startActivity throws, and the empty catch turns the
        // tap into a no-op instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.splash)
    void openWalkthrough() {
        // Walkthought.running is set to true before the activity starts, so it is already true
        // when that activity is created.
        Walkthought.running = true;
        startActivity(new Intent(SettingActivity.this, Walkthought.class));
    }

    @Override
    public void initViews() {
        tvVersion.setText(getAppName(this) + " " + getVersionName(this));
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // getBoolean returns false when NEEDGUIDE is absent from the meta-data, which hides
            // both the guide entry and its divider line.
            boolean needGuide = appInfo.metaData.getBoolean("NEEDGUIDE");
            splash.setVisibility(needGuide ? View.VISIBLE : View.GONE);
            splash_line.setVisibility(needGuide ? View.VISIBLE : View.GONE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Set only here, so the logout entry reflects the login state at the moment initViews
        // runs.
        if (UserUtils.isLogin(this)) {
            mTvExit.setVisibility(View.VISIBLE);
        } else {
            mTvExit.setVisibility(View.GONE);
        }

        // The QR code is fetched only when the package name is exactly "com.quavemex.kszyy".
        if (Utils.getPackageName(this).equals("com.quavemex.kszyy")) {
            loadQrCode();
        }
    }


    @Override
    public void readIntent(Intent intent) {
    }

    /**
     * load qrcode
     */
    public void loadQrCode() {
        // The null class argument goes with the String-typed callback; onSuccess reads the image
        // URL from the raw json.
        NetCon.getQrCode(this,new DataCallBack<String>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void onSuccess(String result, String json) {
                // The thumbnail is made visible before the URL is read, so it shows even when the
                // URL comes back empty.
                ivqr.setVisibility(View.VISIBLE);
                // The image URL is read from json, not from result; a missing "url" key yields an
                // empty string.
                String url = JSONUtils.getString(json, "url", "");
                // The thumbnail and the enlarged image in the panel load the same URL, so the
                // panel already holds the image when the thumbnail is tapped.
                BaseApplication.getBitmapUtils(getApplicationContext(), 0).display(ivqr, url);
                BaseApplication.getBitmapUtils(getApplicationContext(), 0).display(maxQrImg, url);
            }

            @Override
            public void onFailure() {
                // On failure both the thumbnail and the panel are set to GONE, so onBackPressed
                // never treats the panel as open.
                ivqr.setVisibility(View.GONE);
                qrLl.setVisibility(View.GONE);
            }
        }, null);
    }

    @OnClick(R.id.feedback)
    void onFeedbackClick() {
        startActivity(new Intent(this, Feedback.class));
    }

    @Override
    public void onBackPressed() {
        // While the QR panel is visible, back closes it with the hide animation instead of leaving
        // the screen.
        if (qrLl.getVisibility() == View.VISIBLE) {
            hideQrPanel();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ivqr)
    void onQrClick() {
        showQrPanel();


    }

    @OnClick(R.id.qrLl)
    void onQrLayoutClick() {
        hideQrPanel();
    }

    /**
     * The panel is made VISIBLE and its start values are set directly before animating, so the
     * first frame is already small and transparent. Scale grows from 0.1 to 1 and alpha from 0 to
     * 1, together, over 200 ms with deceleration.
     */
    public void showQrPanel() {
        qrLl.setVisibility(View.VISIBLE);
        qrLl.setScaleY(0.1f);
        qrLl.setScaleX(0.1f);
        qrLl.setAlpha(0f);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oaY = ObjectAnimator.ofFloat(qrLl, "scaleY", 0.1f, 1f);
        oaY.setDuration(200).setInterpolator(new DecelerateInterpolator());

        ObjectAnimator oaAlpha = ObjectAnimator.ofFloat(qrLl, "alpha", 0f, 1f);
        oaAlpha.setDuration(200).setInterpolator(new DecelerateInterpolator());

        ObjectAnimator oaX = ObjectAnimator.ofFloat(qrLl, "scaleX", 0.1f, 1f);
        oaX.setDuration(200).setInterpolator(new DecelerateInterpolator());

        set.playTogether(oaY, oaX, oaAlpha);
        set.start();

    }

    /**
     * Reverses showQrPanel over 300 ms. The view stays VISIBLE during the animation and becomes
     * GONE only in onAnimationEnd, so onBackPressed still treats the panel as open until the
     * animation finishes.
     */
    public void hideQrPanel() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oaY = ObjectAnimator.ofFloat(qrLl, "scaleY", 1f, 0.1f);
        oaY.setDuration(300).setInterpolator(new DecelerateInterpolator());

        ObjectAnimator oaAlpha = ObjectAnimator.ofFloat(qrLl, "alpha", 1f, 0f);
        oaAlpha.setDuration(300).setInterpolator(new DecelerateInterpolator());

        ObjectAnimator oaX = ObjectAnimator.ofFloat(qrLl, "scaleX", 1f, 0.1f);
        oaX.setDuration(300).setInterpolator(new DecelerateInterpolator());

        set.playTogether(oaY, oaX, oaAlpha);
        set.start();
        // Adding the listener right after start still works, because the 300 ms set ends on a
        // later frame, after this method has returned.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                qrLl.setVisibility(View.GONE);
            }
        });
    }
}
