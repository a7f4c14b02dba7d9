package unnamed;

/** Stands for the listener over its owner that ViewModelFactory, a copied library factory, hands to a TaskHandler; kind picks its role. */
public final class EventListener {
    public final Object owner;
    public final byte kind;

    public EventListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
