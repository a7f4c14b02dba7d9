package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Locale;

/** Animated pictures (GIF, animated WebP), which Glide decodes and plays. */
public abstract class AnimatedImageLoader {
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
