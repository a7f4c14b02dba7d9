package unnamed;

import java.util.function.Supplier;
import java.io.Serializable;

public abstract class SerializableWrappers {
    /**
     * Already-wrapped suppliers are returned unchanged. Serializable ones go into
     * SerializableHolder, all others into MemoizingSupplier.
     */
    public static Supplier wrapSerializable(Supplier supplier) {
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
