package unnamed;

// Stands in for Play services' flag supplier internals: a supplier of one fixed instance.
public final class DelegateProvider {
    public final Object value;

    public DelegateProvider(Object value) {
        this.value = value;
    }
}
