/*
 * Notified with a loaded bitmap and its Glide BitmapPool, or when cleared.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapPool pool, Bitmap bitmap);

    void onCleared();
}
