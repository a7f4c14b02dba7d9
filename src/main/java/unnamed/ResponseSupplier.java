/*
 * Supplies a ResultValue built from either the cached or the network field of a ResponseSource,
 * chosen by kind: 0 picks cached, and any other kind picks network.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResponseSupplier implements Callable {
    public final byte kind;
    public final ResponseSource source;

    public ResponseSupplier(ResponseSource responseSource, byte kind) {
        this.kind = kind;
        this.source = responseSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The source's fields are read when call runs, not at construction.
        ResponseSource responseSource = this.source;
        switch (this.kind) {
            case 0:
                return new ResultValue(responseSource.cached);
            default:
                return new ResultValue(responseSource.network);
        }
    }
}
