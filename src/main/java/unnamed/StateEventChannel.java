package unnamed;

/** Stands for the per-name channel of KeyedEntryCache, a copied event registry (EventChannel in its first lines, the app's marker elsewhere): its sink takes the events. */
public final class StateEventChannel {
    public interface Sink {
        void send(StateEvent event);
    }

    public final Sink sink;

    public StateEventChannel(Sink sink) {
        this.sink = sink;
    }
}
