package unnamed;

// Stands for guava's AbstractFuture.Waiter: a thread waiting on a future, and the next waiter.
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode nodeB;
}
