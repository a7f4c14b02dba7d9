package unnamed;

/** Stands for Guava's MapMakerInternalMap.InternalEntry: key, hash and next entry, which the entry kinds name getParent, getDelegate or getNode. */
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

    default CacheNode getNext() {
        return getParent();
    }

    /** The entry's value; the kinds here hold none (a set's entries, weak keys), so they give null. */
    default Object getValue() {
        return null;
    }
}
