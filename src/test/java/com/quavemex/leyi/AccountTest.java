/*
 * Robolectric tests that drive the account screens as a user would. They type into input rows and
 * click views, then check the saved login through UserUtils, the alert or toast shown, and the
 * next activity started. SMS codes are read back with server.lastCode. The @Before step resets the
 * login target to null, so each test starts without one unless it sets its own.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.AboutLeyi;
import com.quavemex.leyi.activity.AddPatientInfo;
import com.quavemex.leyi.activity.Feedback;
import com.quavemex.leyi.activity.FollowingDoctorList;
import com.quavemex.leyi.activity.NoPasswordSingin;
import com.quavemex.leyi.activity.PatientList;
import com.quavemex.leyi.activity.ServeRule;
import com.quavemex.leyi.activity.SettingActivity;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.activity.Signup;
import com.quavemex.leyi.activity.Walkthought;
import com.quavemex.leyi.bean.sd.Item;
import com.quavemex.leyi.bean.sd.SdBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Sign-in, sign-up, password reset, the "me" tab and settings, against the API replacement.
 */
public class AccountTest extends AppTest {
    private Application app;

    @Before
    public void noTarget() {
        app = RuntimeEnvironment.getApplication();
        // The login target is set through a static call, so a target left by an earlier test would
        // change which screen a sign-in opens.
        BaseApplication.setLoginTarget(null);
    }

    @Test
    public void signInWithPasswordOpensTheScreenTheUserWasHeadingTo() {
        // After a password sign-in, Signin is expected to finish and start this target class.
        BaseApplication.setLoginTarget(PatientList.class);
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        type(signin, R.id.phoneview, "13800138000");
        type(signin, R.id.pwdview, "123456");
        click(signin.findViewById(R.id.btnLogin));

        assertEquals("13800138000", UserUtils.getPhoneNum(app));
        assertTrue(UserUtils.isLogin(app) && signin.isFinishing());
        assertEquals(PatientList.class.getName(), next(signin));
    }

    @Test
    public void signInWithSmsCodeInEitherScreen() {
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        // noPasswordTxt switches Signin to its code form, whose phone row is phoneview1 rather
        // than phoneview.
        click(signin.findViewById(R.id.noPasswordTxt));
        type(signin, R.id.phoneview1, "13900139000");
        // Tapping the tv inside the code row asks for a code; lastCode then returns the one sent
        // to that number.
        click(signin.findViewById(R.id.vcodeview).findViewById(R.id.tv));
        type(signin, R.id.vcodeview, server.lastCode("13900139000"));
        click(signin.findViewById(R.id.btnLogin));
        assertEquals("13900139000", UserUtils.getPhoneNum(app));
        assertTrue(signin.isFinishing());

        // This time a target is set, so the no-password screen is expected to open it as well as
        // Home.
        BaseApplication.setLoginTarget(FollowingDoctorList.class);
        NoPasswordSingin other = Robolectric.buildActivity(NoPasswordSingin.class).setup().get();
        type(other, R.id.phoneview, "13800138000");
        click(other.findViewById(R.id.vcodeview).findViewById(R.id.tv));
        type(other, R.id.vcodeview, server.lastCode("13800138000"));
        click(other.findViewById(R.id.btnLogin));
        assertEquals("13800138000", UserUtils.getPhoneNum(app));
        assertEquals(FollowingDoctorList.class.getName(), next(other)); // latest first: the target over Home
        assertEquals(Home.class.getName(), next(other));
    }

    @Test
    public void weChatSignInSendsNothing() {
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        // The other-login row shows by default; the test that sets otherLoginEnabled to false
        // covers the hidden case.
        assertEquals(View.VISIBLE, signin.findViewById(R.id.otherLoginLl).getVisibility());
        click(signin.findViewById(R.id.wxLoginTxt));
        assertFalse(UserUtils.isLogin(app) || signin.isFinishing());
        // The WeChat entry must not sign in, close Signin or start any activity.
        assertNull(shadowOf(signin).getNextStartedActivity());
    }

    @Test
    public void registerReadTermsThenSkipTheProfile() {
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        click(signin.findViewById(R.id.btnReg));
        // Each next screen is built from the intent the previous one started, so it gets the real
        // extras.
        Signup signup = Robolectric.buildActivity(Signup.class, shadowOf(signin).getNextStartedActivity()).setup().get();
        click(signup.findViewById(R.id.useTerms));
        ServeRule terms = Robolectric.buildActivity(ServeRule.class, shadowOf(signup).getNextStartedActivity()).setup().get();
        assertTrue(text(terms, R.id.tvContent).contains("注册即表示您同意以上条款"));

        type(signup, R.id.phoneview, "13700137001");
        // In Signup the code request sits in the phone row, unlike Signin, where it is in the code
        // row.
        click(signup.findViewById(R.id.phoneview).findViewById(R.id.tv));
        type(signup, R.id.vcodeview, server.lastCode("13700137001"));
        type(signup, R.id.pwdview, "secret1");
        click(signup.findViewById(R.id.tvCfmButton));
        assertEquals("13700137001", UserUtils.getPhoneNum(app));
        Intent profile = shadowOf(signup).getNextStartedActivity();
        // The new phone number reaches the profile screen as the phone extra.
        assertEquals("13700137001", profile.getStringExtra("phone"));

        AddPatientInfo info = Robolectric.buildActivity(AddPatientInfo.class, profile).setup().get();
        assertEquals("完善就诊人信息", text(info, R.id.tvMainTitle));
        // right is the skip action, and it asks for confirmation before leaving the profile
        // unfilled.
        click(info.findViewById(R.id.right));
        assertEquals("您尚未完善就诊人信息，确定跳过吗?", alert());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Home.class.getName(), next(info));
    }

    @Test
    public void resetAForgottenPassword() {
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        // The tv inside the password row opens Signup in reset mode, titled 找回密码.
        click(signin.findViewById(R.id.pwdview).findViewById(R.id.tv));
        Signup reset = Robolectric.buildActivity(Signup.class, shadowOf(signin).getNextStartedActivity()).setup().get();
        assertEquals("找回密码", text(reset, R.id.tvMainTitle));
        type(reset, R.id.phoneview, "13900139000");
        click(reset.findViewById(R.id.phoneview).findViewById(R.id.tv));
        type(reset, R.id.vcodeview, server.lastCode("13900139000"));
        type(reset, R.id.pwdview, "xyz789");
        click(reset.findViewById(R.id.tvCfmButton));
        assertEquals(Home.class.getName(), next(reset));

        // Clearing the login the reset made, then signing in with the new password, proves the
        // server kept it.
        UserUtils.clearLoginInfo(app);
        signIn("13900139000", "xyz789");
        assertTrue(UserUtils.isLogin(app));
    }

    @Test
    public void meTabShowsThePhoneAndOpensItsRows() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        settle();
        click(home.findViewById(R.id.menuUserCenter));
        // While signed out, the header shows the sign-in prompt instead of a phone number.
        assertEquals("点击登录或注册", text(home, R.id.tvPhoneNum));
        click(home.findViewById(R.id.settings));
        assertEquals(SettingActivity.class.getName(), next(home));
        // layoutPatient needs a login, so it opens Signin; backing out and destroying that screen
        // leaves the user signed out.
        click(home.findViewById(R.id.layoutPatient));
        ActivityController<Signin> leftSignin = Robolectric.buildActivity(Signin.class,
                shadowOf(home).getNextStartedActivity()).setup();
        leftSignin.get().onBackPressed();
        leftSignin.destroy();

        // userAear opens Signin; the nested call signs in there and asserts that, with no target,
        // nothing further is started.
        click(home.findViewById(R.id.userAear));
        assertNull(shadowOf(signIn(shadowOf(home).getNextStartedActivity(), "13800138000", "123456"))
                .getNextStartedActivity());
        // Pausing and resuming Home makes it read the stored phone again.
        controller.pause().resume();
        assertEquals("13800138000", text(home, R.id.tvPhoneNum));
        click(home.findViewById(R.id.layoutPatient));
        // Once signed in, the same row opens PatientList directly.
        assertEquals(PatientList.class.getName(), next(home));
        click(home.findViewById(R.id.layoutFocusDoc));
        assertEquals(FollowingDoctorList.class.getName(), next(home));
    }

    @Test
    public void logOutClearsTheUserAndEveryDepartmentHistory() {
        signIn("13800138000", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // History is saved under two hospitals to check that logout clears every one of them, not
        // just the current hid.
        for (String hid : new String[]{"d7YJg9tdDbH", "gz02"}) {
            Constants.saveHid(settings, hid);
            Item item = new Item();
            item.setDmid("dm-" + hid);
            SdBean.saveToHistory(settings, item);
        }
        // While signed in, the exit row is visible.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.exit).getVisibility());
        click(settings.findViewById(R.id.tvExit));
        assertEquals("您确定要退出吗？", alert());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(UserUtils.isLogin(app));
        assertTrue(settings.isFinishing());
        assertTrue(SdBean.getHistoryDMList(settings).isEmpty());
        // Switching back to the first hospital still shows no history, so the history was deleted
        // rather than hidden by the hid change.
        Constants.saveHid(settings, "d7YJg9tdDbH");
        assertTrue(SdBean.getHistoryDMList(settings).isEmpty());
    }

    @Test
    public void settingsFindsAnUpdateAndShowsTheQrPanel() {
        // Setting the installed version to 0.9 before the screen starts is what lets the update
        // check report a newer one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        // While signed out, the exit row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.exit).getVisibility());
        click(settings.findViewById(R.id.update));
        assertEquals("新版本修复了若干问题，建议更新。", alert());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting the update starts an activity whose data is the download address.
        assertEquals("http://api.clinic-service.example/app/download", shadowOf(settings).getNextStartedActivity().getDataString());

        // The QR icon shows even while signed out.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ivqr).getVisibility());
        click(settings.findViewById(R.id.ivqr));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.qrLl).getVisibility());
        settings.onBackPressed();
        // Back closes the QR panel; idleFor runs the tasks posted within 500 ms, by which time the
        // panel has to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, settings.findViewById(R.id.qrLl).getVisibility());
    }

    @Test
    public void settingsCallsShowsTheWalkthroughAboutAndFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.phone));
        assertEquals("拨打:400-555-0100", alert());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(settings).getNextStartedActivity();
        // The dial intent carries the number without the dashes shown in the alert.
        assertEquals(Intent.ACTION_DIAL + " tel:4005550100", dial.getAction() + " " + dial.getDataString());

        click(settings.findViewById(R.id.splash));
        ActivityController<Walkthought> guide = Robolectric.buildActivity(Walkthought.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        ViewPager pager = (ViewPager) guide.get().findViewById(R.id.pager);
        pager.setCurrentItem(3, false);
        settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i).findViewById(R.id.rel)); // only the last page closes it
        }
        assertTrue(guide.get().isFinishing());
        // Closing the walkthrough that settings opened must not start another screen.
        assertNull(shadowOf(guide.get()).getNextStartedActivity());
        guide.destroy();
        click(settings.findViewById(R.id.about));
        AboutLeyi about = Robolectric.buildActivity(AboutLeyi.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        click(about.findViewById(R.id.back));
        assertTrue(about.isFinishing());
        click(settings.findViewById(R.id.feedback));
        assertEquals(Feedback.class.getName(), next(settings));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et)).setText("挂号流程很方便");
        click(feedback.findViewById(R.id.submit));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void signInMistakesKeepTheUserSignedOut() {
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        type(signin, R.id.phoneview, "13800138000");
        click(signin.findViewById(R.id.btnLogin));
        // An empty password is caught by a toast, while a wrong one comes back as an alert.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(signin, R.id.pwdview, "654321");
        click(signin.findViewById(R.id.btnLogin));
        assertEquals("手机号或密码错误", alert());

        click(signin.findViewById(R.id.noPasswordTxt));
        // A ten-digit number is refused before any request, which lastCode returning null
        // confirms.
        type(signin, R.id.phoneview1, "1380013800");
        click(signin.findViewById(R.id.vcodeview).findViewById(R.id.tv));
        assertEquals("请正确填写您的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("1380013800"));
        type(signin, R.id.phoneview1, "13800138000");
        type(signin, R.id.vcodeview, "000000".equals(server.lastCode("13800138000")) ? "111111" : "000000"); // not the code sent
        click(signin.findViewById(R.id.btnLogin));
        assertEquals("验证码错误", alert());
        assertFalse(UserUtils.isLogin(app) || signin.isFinishing());
    }

    @Test
    public void signUpMistakesSendNothingOrAreRefused() {
        // bReg set to true opens Signup in register mode without going through Signin.
        Signup signup = Robolectric.buildActivity(Signup.class, new Intent().putExtra("bReg", true)).setup().get();
        type(signup, R.id.phoneview, "12345");
        click(signup.findViewById(R.id.phoneview).findViewById(R.id.tv));
        assertEquals("请正确填写您的手机号码", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.phoneview, "13800138000");
        click(signup.findViewById(R.id.phoneview).findViewById(R.id.tv));
        // A valid but registered number passes the local check and is refused with an alert.
        assertEquals("该手机号已注册，请直接登录", alert());

        type(signup, R.id.phoneview, "13700137002");
        type(signup, R.id.vcodeview, "123456");
        type(signup, R.id.pwdview, "12345");
        click(signup.findViewById(R.id.tvCfmButton));
        // Five characters are below the 6 to 18 range that the toast names.
        assertEquals("密码长度应该6-18位", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.pwdview, "secret1");
        click(signup.findViewById(R.id.tvCfmButton));
        assertEquals("验证码错误", alert());
        // This click turns the terms box off, as the toast that follows shows.
        click(signup.findViewById(R.id.cbRegulation));
        click(signup.findViewById(R.id.tvCfmButton));
        assertEquals("您未同意条款", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin(app) || signup.isFinishing());
    }

    @Test
    public void weChatSwitchOffHidesItAndEmptyFeedbackIsNotSent() {
        // The switch is read from the application meta-data, so it has to be set before Signin is
        // built.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("otherLoginEnabled", false);
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        assertEquals(View.GONE, signin.findViewById(R.id.otherLoginLl).getVisibility());

        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        // Submitting an empty field shows a toast and leaves the screen open.
        click(feedback.findViewById(R.id.submit));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in through the sign-in screen, as a user would before the job under test. */
    private static void signIn(String phone, String pwd) {
        signIn(new Intent(), phone, pwd);
    }

    /**
     * Returns the Signin so callers can inspect what it started.
     */
    private static Signin signIn(Intent intent, String phone, String pwd) {
        Signin signin = Robolectric.buildActivity(Signin.class, intent).setup().get();
        type(signin, R.id.phoneview, phone);
        type(signin, R.id.pwdview, pwd);
        click(signin.findViewById(R.id.btnLogin));
        return signin;
    }

    private static String next(Activity a) {
        // Each call takes the most recent started intent off the shadow, so repeated calls walk
        // back through earlier starts.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static EditText field(Activity a, int row) {
        // Each input row is a compound view whose EditText has the id et.
        return (EditText) a.findViewById(row).findViewById(R.id.et);
    }

    private static void type(Activity a, int row, String text) {
        // Row ids name the row, not the EditText, so this writes into the row's inner field.
        field(a, row).setText(text);
    }

}
