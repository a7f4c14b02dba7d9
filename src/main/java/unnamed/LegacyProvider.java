package unnamed;

/** Stands for Glide's LruArrayPool.Key: the pooled key of an array (its length and class) that hands itself back to its key pool. */
public final class LegacyProvider implements ProviderInterface {
    public final ShimmerParamsBuilder pool;
    public int size;
    public Class arrayClass;

    public LegacyProvider(ShimmerParamsBuilder pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.addLimited(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LegacyProvider && size == ((LegacyProvider) o).size && arrayClass == ((LegacyProvider) o).arrayClass;
    }

    @Override
    public int hashCode() {
        return 31 * size + (arrayClass != null ? arrayClass.hashCode() : 0);
    }
}
