/*
 * Binds an image and an optional duration label to an ImageView keyed by a uid. A hit in the
 * shared 24-entry LRU cache is applied at once. A miss clears the view and queues a TaskRunnable
 * on one background thread. applyBitmap first checks the view's tag against the uid, so a recycled
 * view that now points at another uid ignores the stale result.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images with an optional duration label, from an in-memory cache or loaded on a
 * background thread.
 */
public abstract class ImageLoader {

    public static final int TAG_KEY = 1559209012;

    // LRU memory cache holding up to 24 results.
    public static final LruCache<String, ThumbnailResult> memoryCache = new LruCache<>(24);

    // Single background thread for loading.
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void load(ImageView imageView, TextView durationView, String uid) {
        // The tag is set before the cache lookup, so even a queued load for an older uid is
        // rejected later by applyBitmap.
        imageView.setTag(TAG_KEY, uid);

        ThumbnailResult cached = memoryCache.get(uid);
        if (cached != null) {
            applyBitmap(imageView, durationView, uid, cached);
            return;
        }

        // Clears the previous image, so a reused view shows nothing while the load runs.
        imageView.setImageDrawable(null);
        if (durationView != null) durationView.setVisibility(View.GONE);
        executor.execute(new TaskRunnable(uid, imageView, durationView, (byte) 6));
    }

    public static void applyBitmap(ImageView imageView, TextView durationView, String uid, ThumbnailResult result) {
        if (!uid.equals(imageView.getTag(TAG_KEY))) return;

        imageView.setImageBitmap(result.bitmap);

        if (durationView != null) {
            String duration = result.duration;
            durationView.setText(duration);
            durationView.setVisibility(duration != null ? View.VISIBLE : View.GONE);
        }
    }

    public static String formatDuration(String durationMs) {
        if (durationMs == null) return null;
        try {
            // The input is milliseconds: "125000" gives 125 seconds, printed as "2:05".
            // Non-numeric text returns null.
            long totalSeconds = Long.parseLong(durationMs) / 1000L;
            return String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
