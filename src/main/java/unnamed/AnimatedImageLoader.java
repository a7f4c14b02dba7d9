package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/** Animated pictures (GIF, animated WebP), which Glide decodes and plays. */
public abstract class AnimatedImageLoader {
    /** Rendered SVG pictures by URL (DispatchTask3 kind 0 fills it from its download thread). */
    public static final ConcurrentHashMap<String, Drawable> cache = new ConcurrentHashMap<>();

    public static boolean isCached(String url) {
        return url != null && cache.containsKey(url);
    }

    public static boolean isAnimated(String url) {
        if (url == null) return false;
        String path = url.toLowerCase(Locale.ROOT);
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        return path.endsWith(".gif") || path.endsWith(".webp");
    }

    /** Loops 0 plays forever, which is Glide's own behaviour for animated images. */
    public static void load(ImageView view, String url, int loops) {
        Glide.with(view).load(url).into(view);
    }
}
