package unnamed;

/** Stands for Guava's internal strong-key entry with no value (a set's entry); WrappedNode links it into a bucket. */
public class CacheEntryNode extends KeyedNode {
    public CacheEntryNode(Object key, int hash) {
        super(key, hash);
    }
}
