package unnamed;

// Stands in for a library's coroutine internals: the state a suspend lambda hands back, with its callback and flags.
public final class StateUpdate {
    public final Object value;
    public final Object callback;
    public final int flags;

    public StateUpdate(Object value, Object callback, int flags) {
        this.value = value;
        this.callback = callback;
        this.flags = flags;
    }
}
