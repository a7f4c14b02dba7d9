package unnamed;

/** Stands for Glide's internal Poolable: a pooled key that hands itself back to its pool. */
public interface ProviderInterface {
    void offer();
}
