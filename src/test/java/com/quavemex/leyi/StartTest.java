/*
 * Covers the start path end to end. passSplash, also used by StartApp, builds Splash and polls for
 * the activity it starts. The first test runs it twice around one pass through Walkthought, so
 * whatever that pass stores must still be there for the second splash. The Home test sets
 * key_splash_page itself and builds Home directly.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.Splash;
import com.quavemex.leyi.activity.Walkthought;
import com.quavemex.leyi.tools.LocalStorage;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: splash timer, the walkthrough on the first run only, then Home with its grid and banners. */
public class StartTest extends AppTest {

    /** Lets the splash's real timer fire and returns the screen it opens. */
    static Intent passSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        // Polls every 100 ms for at most 100 rounds, about 10 s, and null comes back if nothing
        // started; real sleeping is needed because the splash timer runs on real time.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            // idle runs the main-looper tasks that are now due, so the timer's callback can start
            // the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstRunShowsWalkthroughOnceThenHome() throws Exception {
        assertEquals(Walkthought.class.getName(), passSplash().getComponent().getClassName());

        Walkthought walk = Robolectric.buildActivity(Walkthought.class).setup().get();
        ViewPager pager = walk.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 3 is the last of the 4.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last page leaves the walkthrough; a tap on the others does nothing.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.rel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Home.class.getName(), shadowOf(walk).getNextStartedActivity().getComponent().getClassName());
        assertTrue(walk.isFinishing());

        assertEquals(Home.class.getName(), passSplash().getComponent().getClassName());
    }

    @Test
    public void homeShowsGridAndBanners() {
        LocalStorage.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putString("key_splash_page", "true");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        GridView grid = home.findViewById(R.id.grid);
        assertTrue(grid.getAdapter().getCount() >= 8);
        ViewPager banners = home.findViewById(R.id.pagerHomeTop);
        assertTrue(banners.getAdapter().getCount() > 1);
    }
}
