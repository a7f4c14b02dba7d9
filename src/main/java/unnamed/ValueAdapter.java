/*
 * An LRU cache of Glide resources whose size is measured by each resource's reported size. Each
 * removed resource is passed to an optional removal listener.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public final class ValueAdapter extends LruCache2 {
    /**
     * Optional; removals are ignored until it is set.
     */
    public MemoryCache.ResourceRemovedListener bridge;

    public ValueAdapter(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object item) {
        Resource resource = (Resource) item;
        if (resource == null) {
            // A null value counts as 1, so every entry uses some of the budget.
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void entryRemoved(Object key, Object value) {
        CacheKey cacheKey = (CacheKey) key;
        Resource resource = (Resource) value;
        MemoryCache.ResourceRemovedListener targetFactory = this.bridge;
        // Skips notification when no listener is set or the removed value is null.
        if (targetFactory != null && resource != null) {
            targetFactory.onResourceRemoved(resource);
        }
    }
}
