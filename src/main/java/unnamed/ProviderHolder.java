package unnamed;

// Stands for Play services' flag internals: the flag set that LazyProvider hands out.
public final class ProviderHolder {
}
