package unnamed;

// Stands in for camera's internals: a config read lazily, and the factory that builds from it.
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class LazyConfigSource {
    public final Function1 factory;
    public final Lazy lazyConfig;

    public LazyConfigSource(Function1 factory, Lazy lazyConfig) {
        this.factory = factory;
        this.lazyConfig = lazyConfig;
    }
}
