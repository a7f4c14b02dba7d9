package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Stands for Guava's internal weak-key entry: the key held weakly, with its hash; HashedWeakReference links it into a bucket. */
public class BaseWeakReference extends WeakReference implements CacheNode {
    public final int hash;

    public BaseWeakReference(ReferenceQueue queue, Object key, int hash) {
        super(key, queue);
        this.hash = hash;
    }

    @Override
    public Object getKey() {
        return get();
    }

    @Override
    public int getIndex() {
        return hash;
    }

    @Override
    public CacheNode getParent() {
        return null;
    }
}
