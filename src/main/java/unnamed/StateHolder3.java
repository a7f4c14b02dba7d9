/*
 * Holds three loosely typed slots whose contents depend on the constructor. The Deferred form
 * fills all three and registers a CrashlyticsBridge with the Deferred; the StateSource form keeps
 * only the given source.
 */
package unnamed;

import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class StateHolder3 {
    public volatile Object state;
    public final Object listeners;
    public volatile Object queue;

    public StateHolder3(Deferred registry) {
        this.state = new Queue();
        this.listeners = new ArrayList<>();
        this.queue = new Buffer2((byte) 10);
        // Registered after all three fields are set, so a callback that runs at once already finds
        // them filled.
        registry.whenAvailable(new CrashlyticsBridge(this));
    }

    /**
     * Only listeners is set here; state and queue stay null.
     */
    public StateHolder3(StateSource stateSource) {
        this.listeners = stateSource;
    }
}
