/*
 * Singleton Supplier whose get returns the DeepLinkFlags held by its DelegateProvider, cast to
 * that type.
 */
package unnamed;

import java.util.function.Supplier;

public final class DeepLinkFlagsSupplier implements Supplier {
    public static final DeepLinkFlagsSupplier instance;
    public final DelegateProvider delegate = new DelegateProvider(new DeepLinkFlags());

    static {
        DeepLinkFlagsSupplier deepLinkFlagsSupplier = new DeepLinkFlagsSupplier();
        instance = deepLinkFlagsSupplier;
    }

    public DeepLinkFlagsSupplier() {
    }

    @Override
    public Object get() {
        // The cast throws ClassCastException if the delegate holds any other type.
        return (DeepLinkFlags) this.delegate.value;
    }
}
