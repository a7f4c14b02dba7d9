/*
 * Adapts a bitmap to Glide's Resource contract in one of two modes chosen by the constructor. Kind
 * 0 holds a Bitmap and the BitmapPool it returns to; kind 1 holds Android Resources and a wrapped
 * bitmap resource, which it exposes as a BitmapDrawable. Every method switches on kind, so primary
 * and secondary are only meaningful together with the constructor that set them.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public final class BitmapOrDrawableResource implements Resource, Initializable {
    /**
     * Set to 0 by the bitmap constructor and 1 by the Resources constructor; any non-zero value
     * takes the drawable branches.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;

    public BitmapOrDrawableResource(BitmapPool pool, Bitmap bitmap) {
        kind = 0;
        Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.primary = bitmap;
        Preconditions.checkNotNull(pool, "BitmapPool must not be null");
        this.secondary = pool;
    }

    /**
     * A null bitmap yields null here instead of the NullPointerException the constructor's check
     * would throw; a null pool still fails in the constructor.
     */
    public static BitmapOrDrawableResource obtain(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapOrDrawableResource(pool, bitmap);
    }

    @Override
    public final void recycle() {
        switch (kind) {
            case 0:
                ((BitmapPool) secondary).put((Bitmap) primary);
                return;
            default:
                ((Resource) secondary).recycle();
                return;
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                return Util.getBitmapByteSize((Bitmap) primary);
            default:
                return ((Resource) secondary).getSize();
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                return Bitmap.class;
            default:
                return BitmapDrawable.class;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (Bitmap) primary;
            default:
                // A new BitmapDrawable is built on every call around the wrapped resource's
                // current bitmap, while the reported size stays that of the wrapped resource.
                return new BitmapDrawable((Resources) primary, (Bitmap) ((Resource) secondary).get());
        }
    }

    @Override
    public final void initialize() {
        switch (kind) {
            case 0:
                ((Bitmap) primary).prepareToDraw();
                return;
            default:
                Resource wrapped = (Resource) this.secondary;
                // A wrapped resource that is not Initializable needs no preparation, so nothing
                // happens.
                if (wrapped instanceof Initializable) {
                    ((Initializable) wrapped).initialize();
                    return;
                }
                return;
        }
    }

    public BitmapOrDrawableResource(Resources resources, Resource wrapped) {
        kind = 1;
        Preconditions.checkNotNull(resources, "Argument must not be null");
        this.primary = resources;
        Preconditions.checkNotNull(wrapped, "Argument must not be null");
        this.secondary = wrapped;
    }
}
