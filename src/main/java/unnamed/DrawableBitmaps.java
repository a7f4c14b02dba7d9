/*
 * Turns a drawable into a bitmap resource. A BitmapDrawable's own bitmap is wrapped with a pool
 * that keeps nothing. Any other static drawable is drawn into a bitmap taken from the caller's
 * pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.request.target.Target;

// Stands for glide's package-private DrawableToBitmapConverter: a drawable's bitmap, drawn into a pooled one when it has none.
public final class DrawableBitmaps {
    /**
     * put does nothing, so a bitmap handed back to this pool is neither kept nor recycled.
     */
    private static final BitmapPool NO_RECYCLE_POOL = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    private DrawableBitmaps() {
    }

    /** Null when the drawable is animated or has no size to draw at. */
    public static BitmapOrDrawableResource convert(BitmapPool pool, Drawable drawable, int width, int height) {
        // getCurrent resolves container drawables, such as state lists, to the one showing now.
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            return BitmapOrDrawableResource.obtain(NO_RECYCLE_POOL, ((BitmapDrawable) current).getBitmap());
        }
        if (current instanceof Animatable) {
            return null;
        }
        // SIZE_ORIGINAL asks for the drawable's own size; a 48x48 vector asked at SIZE_ORIGINAL
        // gives a 48x48 bitmap.
        int w = width == Target.SIZE_ORIGINAL ? current.getIntrinsicWidth() : width;
        int h = height == Target.SIZE_ORIGINAL ? current.getIntrinsicHeight() : height;
        // Drawables without an intrinsic size, such as a plain color, report -1, so unsized
        // requests for them give null.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        current.setBounds(0, 0, w, h);
        current.draw(canvas);
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null);
        return BitmapOrDrawableResource.obtain(pool, bitmap);
    }
}
