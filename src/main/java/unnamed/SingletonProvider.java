/*
 * Supplier backed by a DelegateProvider built around a new ProvidedValue; get returns the
 * provider's current value cast to ProvidedValue, and INSTANCE is the shared copy.
 */
package unnamed;

import java.util.function.Supplier;

public final class SingletonProvider implements Supplier {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public final DelegateProvider provider;

    public SingletonProvider() {
        ProvidedValue providedValue = new ProvidedValue();
        provider = new DelegateProvider(providedValue);
    }

    @Override
    public final Object get() {
        return (ProvidedValue) this.provider.value;
    }
}
