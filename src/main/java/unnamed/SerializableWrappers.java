package unnamed;

import java.util.function.Supplier;
import java.io.Serializable;

public abstract class SerializableWrappers {
    /**
     * Already-wrapped suppliers are returned unchanged. Serializable ones go into
     * SerializableMemoizingSupplier, all others into MemoizingSupplier.
     */
    public static Supplier wrapSerializable(Supplier supplier) {
        if (supplier instanceof MemoizingSupplier) {
            return supplier;
        }
        if (supplier instanceof SerializableMemoizingSupplier) {
            return supplier;
        }
        if (supplier instanceof Serializable) {
            return new SerializableMemoizingSupplier(supplier);
        }
        return new MemoizingSupplier(supplier);
    }
}
