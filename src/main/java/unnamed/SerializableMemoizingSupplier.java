package unnamed;

import java.io.Serializable;
import java.util.function.Supplier;

/** Stands for guava's Suppliers.MemoizingSupplier, the serializable wrapper SerializableWrappers gives a serializable delegate: the first value is kept. */
public final class SerializableMemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public SerializableMemoizingSupplier(Supplier delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
