package unnamed;

/**
 * Field updates guarded by the monitor of the owning state object.
 */
public abstract class AtomicFieldUpdater {

    /**
     * Sets the listener field to update if it still holds expect.
     */
    public boolean compareAndSetListenerB(FutureState state, ListenerNode expect, ListenerNode update) {
        synchronized (state) {
            if (state.listenerB != expect) return false;
            state.listenerB = update;
        }
        return true;
    }

    /**
     * Sets the value field to update if it still holds expect.
     */
    public boolean compareAndSetListenerA(FutureState state, Object expect, Object update) {
        synchronized (state) {
            if (state.listenerA != expect) return false;
            state.listenerA = update;
        }
        return true;
    }

    /**
     * Sets the waiter field to update if it still holds expect.
     */
    public boolean compareAndSetNodeC(FutureState state, WaiterNode expect, WaiterNode update) {
        synchronized (state) {
            if (state.nodeC != expect) return false;
            state.nodeC = update;
        }
        return true;
    }

    public void setNodeB(WaiterNode node, WaiterNode next) {
        node.nodeB = next;
    }

    public void setNodeThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }
}
