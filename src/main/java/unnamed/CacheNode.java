package unnamed;

/**
 * Stands for Guava's internal map entry (MapMakerInternalMap.InternalEntry): a key, its hash and the
 * next entry of its bucket. The entry kinds give the next entry under the names they were written
 * with (getParent, getDelegate, getNode); each falls back on the one before it.
 */
public interface CacheNode {
    Object getKey();

    int getIndex();

    CacheNode getParent();

    default CacheNode getDelegate() {
        return getParent();
    }

    default CacheNode getNode() {
        return getDelegate();
    }
}
