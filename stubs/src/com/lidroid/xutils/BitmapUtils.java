// Stands in for xUtils 2 BitmapUtils: loads an image from its URL into a view on a worker thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {
    /** The last URL asked for each view, so a reused view only gets its latest image. */
    private static final Map<View, String> PENDING = Collections.synchronizedMap(new WeakHashMap<View, String>());

    private int loadingImage;
    private int failedImage;

    public BitmapUtils(Context context) {
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        failedImage = resId;
        return this;
    }

    /** Shows the loading image, then the image at uri; the failed image when it can't be had. */
    public <T extends View> void display(final T container, final String uri) {
        PENDING.put(container, uri);
        show(container, loadingImage);
        HttpUtils.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    URLConnection conn = new URL(uri).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    byte[] bytes = HttpUtils.readAll(conn.getInputStream());
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (IOException e) {
                    // the default stays
                }
                final Bitmap result = bitmap;
                HttpUtils.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (PENDING.get(container) != uri) {
                            return;
                        }
                        PENDING.remove(container);
                        if (result == null) {
                            show(container, failedImage);
                        } else if (container instanceof ImageView) {
                            ((ImageView) container).setImageBitmap(result);
                        } else {
                            container.setBackground(new BitmapDrawable(container.getResources(), result));
                        }
                    }
                });
            }
        });
    }

    private static void show(View view, int resId) {
        if (resId == 0) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
    }
}
