package unnamed;

import java.io.Serializable;

public abstract class SerializableWrappers {
    /**
     * Already-wrapped suppliers are returned unchanged. Serializable ones go into
     * SerializableHolder, all others into MemoizingSupplier.
     */
    public static Supplier2 wrapSerializable(Supplier2 supplier) {
        if (supplier instanceof MemoizingSupplier) {
            return supplier;
        }
        if (supplier instanceof SerializableHolder) {
            return supplier;
        }
        if (supplier instanceof Serializable) {
            return new SerializableHolder(supplier);
        }
        return new MemoizingSupplier(supplier);
    }
}
