package unnamed;

import android.util.LruCache;

/** In-memory cache of parsed animations, most recently used kept; kind 1 is the SVGA cache. */
public final class MemoryCache extends LruCache {
    public final byte kind;

    public MemoryCache(int maxSize, byte kind) {
        super(maxSize);
        this.kind = kind;
    }
}
