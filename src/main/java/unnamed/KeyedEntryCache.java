/*
 * Dispatches a StateEvent to the channel registered under a string key, and ignores keys with no
 * entry. The map is read only while holding lock.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class KeyedEntryCache {
    public final LinkedHashMap entries = new LinkedHashMap();
    public final Object lock = new Object();

    public final void dispatchEvent(int state, String key, boolean active) {
        StateEventChannel channel;
        // A null key fails here with NullPointerException, before the lock is taken.
        key.getClass();
        synchronized (this.lock) {
            channel = (StateEventChannel) this.entries.get(new StringKey(key));
        }
        if (channel == null) {
            return;
        }
        // The send runs after the synchronized block, so the lock is not held while the sink
        // works.
        channel.sink.send(new StateEvent(state, active));
    }
}
