package unnamed;

import androidx.core.util.Supplier;

/** Stands for camera-core's holder of a future supplier (TaskChainFunction calls it on every apply). */
public final class SupplierHolder {
    public final Supplier<?> futureSupplier;

    public SupplierHolder(Supplier<?> futureSupplier) {
        this.futureSupplier = futureSupplier;
    }
}
