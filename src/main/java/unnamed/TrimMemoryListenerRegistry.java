package unnamed;

/**
 * Lets callers add and remove trim-memory listeners on one source.
 */
public interface TrimMemoryListenerRegistry {
    void addOnTrimMemoryListener(TrimMemoryListener trimMemoryListener);

    void removeOnTrimMemoryListener(TrimMemoryListener trimMemoryListener);
}
