package unnamed;

// Stands in for Guava's future internals: a future whose calls can be chained.
import com.google.common.util.concurrent.ListenableFuture;

public abstract class ChainableFuture implements ListenableFuture {
}
