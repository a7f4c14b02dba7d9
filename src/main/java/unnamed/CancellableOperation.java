package unnamed;

// Stands in for a library's internals: an operation that a dialog's cancel stops.
public interface CancellableOperation {
    void cancel();
}
