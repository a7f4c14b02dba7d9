package unnamed;

public final class SingletonProvider implements Supplier2 {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public final DelegateProvider provider;

    public SingletonProvider() {
        ProvidedValue providedValue = new ProvidedValue();
        provider = new DelegateProvider(providedValue);
    }

    @Override
    public final Object get() {
        // Returns the provider's current value cast to ProvidedValue. A value of any other type
        // fails the cast.
        return (ProvidedValue) this.provider.value;
    }
}
