/*
 * Relays a toggle to every listener held by the registry, after asserting it runs on the main
 * thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerBroadcaster implements ToggleListener {
    public final ModuleRegistry registry;

    public ListenerBroadcaster(ModuleRegistry registry) {
        super();
        this.registry = registry;
    }

    @Override
    public final void onToggle(boolean z) {
        UiThreadChecks.checkMainThread();
        ArrayList listeners;
        synchronized (this.registry) {
            // The list is copied under the registry lock, so listeners can be added or removed
            // during dispatch, and the callbacks run without holding the lock.
            listeners = new ArrayList(this.registry.listeners);
        }
        int size = listeners.size();

        for(int i = 0; i < size; ++i) {
            ((ToggleListener)listeners.get(i)).onToggle(z);
        }
    }
}
