package unnamed;

import com.bumptech.glide.load.engine.Resource;

public final class ValueAdapter extends LruCache2 {
    public TargetFactory bridge;

    public ValueAdapter(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int getSize(Object item) {
        Resource resource = (Resource) item;
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        CacheKey cacheKey = (CacheKey) key;
        Resource resource = (Resource) value;
        TargetFactory targetFactory = this.bridge;
        if (targetFactory != null && resource != null) {
            targetFactory.listener.onResourceRemoved(resource, true);
        }
    }
}
