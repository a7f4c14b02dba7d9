/*
 * Declares methods to register and unregister a Consumer for multi-window mode changes.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface MultiWindowModeListeners {
    void addOnMultiWindowModeChangedListener(Consumer trimMemoryListener);

    void removeOnMultiWindowModeChangedListener(Consumer trimMemoryListener);
}
