package com.quavemex.leyi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.HttpUtils_2;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

/**
 * Base of the app's tests: the API replacement serves in this JVM, and the app's fixed hosts reach it through the
 * JVM's proxy setting, as DESIGN.md §2 says.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /** Waits for the background requests, then runs on the main thread what they posted, until both are done. */
    protected static void settle() {
        do {
            HttpUtils_2.awaitIdle(10000);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!HttpUtils_2.awaitIdle(0));
    }
}
