package unnamed;

/** Stands for the event that KeyedEntryCache, a copied event registry, sends down a name's channel: its state and whether it is active. */
public final class StateEvent {
    public final int state;
    public final boolean active;

    public StateEvent(int state, boolean active) {
        this.state = state;
        this.active = active;
    }
}
