/*
 * Drives the app from a Robolectric splash to the first real screen. start takes the intent from
 * StartTest.passSplash and turns each intent into a running activity with open. On the walkthrough
 * it clicks the rel view of each attached page, then opens whatever activity the walkthrough
 * started. The reached screen's decor view is read twice: collectTexts walks it recursively for
 * the shown texts, and draw renders it into a bitmap that is saved as PNG.
 */
package com.quavemex.leyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.Walkthought;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the app as its host does, lets the splash pass, taps
 * through the first-run walkthrough like a new user, then prints the screen reached and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent next = StartTest.passSplash();
        Activity screen = open(next);
        if (screen instanceof Walkthought) {
            ViewPager pager = screen.findViewById(R.id.pager);
            // Moving to the last page first makes it one of the pager's attached children, so the
            // click loop reaches it; idle lets the pager lay that page out.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                // All attached pages are clicked rather than picking the last one by index.
                pager.getChildAt(i).findViewById(R.id.rel).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            screen = open(shadowOf(screen).getNextStartedActivity());
        }
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Visible texts: " + texts);

        // The bitmap takes the decor view's laid-out size; the class's NATIVE graphics mode makes
        // draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "start.png");
        // target may not exist yet, and without it FileOutputStream would throw.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown also checks the ancestors, and returning here skips the hidden view's whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
