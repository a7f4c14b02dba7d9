/*
 * Lets callers add, and later remove, a Consumer registered as a trim-memory listener.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface TrimMemoryListenerRegistry {
    void addOnTrimMemoryListener(Consumer trimMemoryListener);

    void removeOnTrimMemoryListener(Consumer trimMemoryListener);
}
