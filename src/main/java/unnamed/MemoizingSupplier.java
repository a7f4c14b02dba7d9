/*
 * Wraps a Supplier so that its value is computed on the first get and cached, and later calls
 * return that cached value without calling the delegate again.
 */
package unnamed;

import java.util.function.Supplier;

public final class MemoizingSupplier implements Supplier {
    public static final ActionDispatcher UNSET = new ActionDispatcher((byte) 16);

    // Lazily computes the delegate's value once and caches it
    public final Object lock = new Object();
    public volatile Supplier delegate;
    public Object value;

    public MemoizingSupplier(Supplier supplier) {
        supplier.getClass(); // null check

        delegate = supplier;
    }

    @Override
    public final Object get() {
        Supplier delegate = this.delegate;
        // Double-checked locking: the volatile read skips the lock once cached, and the recheck
        // inside stops two threads from both calling the delegate.
        if (delegate != UNSET) {
            Object lockRef = lock;
            synchronized ((lockRef)) {
                if (this.delegate != UNSET) {
                    value = this.delegate.get();
                    // The volatile write comes after value is stored, so readers that see UNSET
                    // also see the value.
                    this.delegate = UNSET;
                    return value;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        return "Suppliers.memoize(" + (delegate == UNSET ? "<supplier that returned " + value + ">" : delegate) + ")";
    }
}
