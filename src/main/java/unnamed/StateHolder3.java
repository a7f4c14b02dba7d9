package unnamed;

import java.util.ArrayList;

public final class StateHolder3 {
    public volatile Object state;
    public final Object collector;
    public volatile Object listeners;

    public StateHolder3(Registry registry) {
        this.state = new DisabledBreadcrumbSource();
        this.collector = new ArrayList<>();
        this.listeners = new Buffer2((byte) 10);
        // Registered last, so every field is set before the bridge sees this.
        registry.register(new CrashlyticsBridge(this));
    }

    /**
     * Only collector is set here; state and listeners stay null.
     */
    public StateHolder3(StateSource stateSource) {
        this.collector = stateSource;
    }
}
