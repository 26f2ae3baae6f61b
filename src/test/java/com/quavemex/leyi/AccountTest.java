package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.tools.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 10: sign-in, sign-up, password reset, the "me" tab and settings, against the API replacement.
 */
public class AccountTest extends AppTest {
    private Application app;

    @Before
    public void loggedOut() {
        app = RuntimeEnvironment.getApplication();
        UserUtils.clearLoginInfo(app);
        BaseApplication.setLoginTarget(null);
    }

    @Test
    public void signInWithPasswordOpensTheScreenTheUserWasHeadingTo() {
        BaseApplication.setLoginTarget(com.quavemex.leyi.activity.PatientList.class);
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        type(signin, R.id.phoneview, "13800138000");
        type(signin, R.id.pwdview, "123456");
        click(signin.findViewById(R.id.btnLogin));

        assertTrue(UserUtils.isLogin(app));
        assertEquals("13800138000", UserUtils.getPhoneNum(app));
        assertTrue(signin.isFinishing());
        assertEquals(com.quavemex.leyi.activity.PatientList.class.getName(),
                shadowOf(signin).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private static EditText field(Activity a, int row) {
        return (EditText) a.findViewById(row).findViewById(R.id.et);
    }

    private static void type(Activity a, int row, String text) {
        field(a, row).setText(text);
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        settle();
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }
}
