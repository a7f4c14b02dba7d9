package unnamed;

// Stands for guava's AbstractFuture.Listener: one node of a future's listener stack.
public final class ListenerNode {
}
