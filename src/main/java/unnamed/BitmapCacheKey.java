/*
 * Key for a bitmap pool, identified only by size and Bitmap.Config. offer hands the key back to
 * its owning ProviderSwitchAdapter through addLimited so it can be reused.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class BitmapCacheKey implements ProviderInterface {
    public final ProviderSwitchAdapter pool;
    public int size;
    public Bitmap.Config config;

    public BitmapCacheKey(ProviderSwitchAdapter pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        pool.addLimited(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapCacheKey) {
            BitmapCacheKey other = (BitmapCacheKey) o;
            // Config may be null; bothNullOrEqual treats two nulls as equal, which matches the 0
            // used for a null config in hashCode.
            return size == other.size && Util.bothNullOrEqual(config, other.config);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = size;
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return BitmapKeyFormatter.getBitmapString(size, config);
    }
}
