// Stand-in for Glide 3's Glide, RequestManager and request builder (com.bumptech.glide.e_2).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.g.b.j;
import com.bumptech.glide.g.f;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.resource.a.b_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Glide 3 (Glide, its RequestManager and request builder): fetches an image URL with
 * HttpURLConnection off the main thread, decodes and transforms it, keeps it in a cache keyed by
 * URL, signature and transformations, and on the main thread shows it in an ImageView (the
 * placeholder meanwhile) or, for a preload, only caches it; the listener hears how each load ended.
 */
public class e_2 {

    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(64);
    private static final Map<ImageView, String> SHOWN = new WeakHashMap<>();
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    private e_2(Context context) {
        this.context = context;
    }

    public static e_2 b(Context context) {
        return new e_2(context);
    }

    public Request a(String url) {
        return new Request(context, url);
    }

    public static class Request {
        private final Context context;
        private final String url;
        private com.bumptech.glide.h.b_2 signature;
        private g[] transformations = new g[0];
        private int placeholder;
        private f<String, b_2> listener;

        Request(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        /** The disk cache strategy; every loaded image is kept in the cache anyway. */
        public Request a(com.bumptech.glide.load.b.b_2 strategy) {
            return this;
        }

        public Request a(com.bumptech.glide.h.b_2 signature) {
            this.signature = signature;
            return this;
        }

        public Request a(g... transformations) {
            this.transformations = transformations;
            return this;
        }

        public Request a(int placeholderResId) {
            this.placeholder = placeholderResId;
            return this;
        }

        /** Leaves out the fade-in; this loader never animates. */
        public Request c() {
            return this;
        }

        public Request a(f<String, b_2> listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the image in the view; a later load into the same view wins over this one. */
        public void a(final ImageView view) {
            final String key = key();
            SHOWN.put(view, key);
            load(key, view, resource -> {
                if (key.equals(SHOWN.get(view))) {
                    view.setImageDrawable(resource);
                }
            });
        }

        /** Preloads the image into the cache; the size asked for is not used. */
        public void c(int width, int height) {
            load(key(), null, resource -> { });
        }

        private String key() {
            StringBuilder key = new StringBuilder(url).append('|').append(signature);
            for (g transformation : transformations) {
                key.append('|').append(transformation.getClass().getName());
            }
            return key.toString();
        }

        private void load(final String key, ImageView view, final j<b_2> target) {
            Bitmap cached = CACHE.get(key);
            if (cached != null) {
                deliver(cached, target, true);
                return;
            }
            if (view != null) {
                if (placeholder != 0) {
                    view.setImageResource(placeholder);
                } else {
                    view.setImageDrawable(null);
                }
            }
            LOADER.execute(() -> {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = fetch();
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final Exception failure = error;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (loaded != null) {
                        CACHE.put(key, loaded);
                        deliver(loaded, target, false);
                    } else if (listener != null) {
                        listener.a(failure, url, target, true);
                    }
                });
            });
        }

        private Bitmap fetch() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " loading " + url);
                }
                Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                for (g transformation : transformations) {
                    bitmap = transformation.a(bitmap);
                }
                return bitmap;
            } finally {
                connection.disconnect();
            }
        }

        private void deliver(Bitmap bitmap, j<b_2> target, boolean fromCache) {
            b_2 resource = new b_2(context.getResources(), bitmap);
            if (listener == null || !listener.a(resource, url, target, fromCache, true)) {
                target.a(resource);
            }
        }
    }
}
