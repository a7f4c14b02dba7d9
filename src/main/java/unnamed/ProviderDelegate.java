package unnamed;

// Stands in for Play services' flag internals: the flag set that a supplier hands out.
public final class ProviderDelegate {
}
