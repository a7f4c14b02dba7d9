package unnamed;

/** Stands for the source that ResponseSupplier answers from: a cached value and one that came from the network. */
public final class ResponseSource {
    public final Object cached;
    public final Object network;

    public ResponseSource(Object cached, Object network) {
        this.cached = cached;
        this.network = network;
    }
}
