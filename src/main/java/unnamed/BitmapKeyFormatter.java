package unnamed;

import android.graphics.Bitmap;

/** Stands for Glide's SizeConfigStrategy.getBitmapString (package-private there): a pool key as its size and config. */
public final class BitmapKeyFormatter {
    private BitmapKeyFormatter() {}

    public static String getBitmapString(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }
}
