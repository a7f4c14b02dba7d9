package unnamed;

// Stands for guava's AbstractFuture state: its value, listener stack and waiter stack, swapped under AtomicFieldUpdater.
public class FutureState {
    public volatile Object listenerA;
    public volatile ListenerNode listenerB;
    public volatile WaiterNode nodeC;
}
