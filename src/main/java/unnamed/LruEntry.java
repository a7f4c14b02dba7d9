package unnamed;

/** Stands for glide's LruCache entry (private there): a cached value with its size. */
public final class LruEntry {
    public final Object value;
    public final int size;

    public LruEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
