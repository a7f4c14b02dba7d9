/*
 * Subclass of RightValue whose onBitmapLoaded has an empty body; the byte argument goes unchanged
 * to the superclass constructor.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Ignores loaded bitmaps.
 */
public final class BitmapCallbackAdapter extends RightValue {
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
    }

    public BitmapCallbackAdapter(byte b) {
        super(b);
    }
}
