/*
 * Shared supplier whose get returns the value held by a DelegateProvider built around a new
 * ProviderDelegate, cast to ProviderDelegate.
 */
package unnamed;

import java.util.function.Supplier;

public final class SingletonSupplier implements Supplier {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final DelegateProvider provider;

    public SingletonSupplier() {
        this.provider = new DelegateProvider(new ProviderDelegate());
    }

    @Override
    public final Object get() {
        return (ProviderDelegate) provider.value;
    }
}
