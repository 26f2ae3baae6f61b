package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import com.lidroid.xutils.HttpUtils;
import com.quavemex.leyi.tools.LocalStorage;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ApiServer;

/**
 * Base of the app's tests: the API replacement serves in this JVM, and the app's fixed hosts reach it through the
 * JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
        }
    }

    /**
     * Each test gets a new application and so new preferences: drop the storage that still holds the last test's.
     * ButterKnife re-enables clicks from a task on the main looper, which is dropped with the last test's looper.
     */
    @Before
    public void freshState() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Field instance = LocalStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Waits for the background requests, then runs on the main thread what they posted, until both are done. */
    protected static void settle() {
        do {
            HttpUtils.awaitIdle(10000);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!HttpUtils.awaitIdle(0));
    }

    /** Clicks the view, which must take the click, then settles. */
    protected static void click(View v) {
        assertTrue(v.performClick());
        settle();
    }

    /** The message of the alert dialog on screen, or null when none is showing. */
    protected static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The screen a started next: it must be the given one. */
    protected static Intent started(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
