package unnamed;

import android.graphics.Bitmap;

/** A video's thumbnail and its duration label ("2:05"), as ImageLoader caches them; either may be null. */
public final class ThumbnailResult {
    public final Bitmap bitmap;
    public final String duration;

    public ThumbnailResult(Bitmap bitmap, String duration) {
        this.bitmap = bitmap;
        this.duration = duration;
    }
}
