/*
 * Serves one shared ProviderValue: the constructor wraps a new ProviderValue in a
 * DelegateProvider, and get returns that holder's value cast back.
 */
package unnamed;

import java.util.function.Supplier;

public final class SharedProvider implements Supplier {
    public static final SharedProvider INSTANCE = new SharedProvider();
    public final DelegateProvider holder;

    @Override
    public final ProviderValue get() {
        return (ProviderValue) this.holder.value;
    }

    public SharedProvider() {
        this.holder = new DelegateProvider(new ProviderValue());
    }
}
