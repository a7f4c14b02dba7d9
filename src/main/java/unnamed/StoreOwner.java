package unnamed;

import kotlin.Lazy;

// Stands for androidx datastore's DataStoreImpl: its storage and the connection it opens once, lazily.
public final class StoreOwner {
    public final StoreFactory factory;
    public final Lazy lazyStore;

    public StoreOwner(StoreFactory factory) {
        this.factory = factory;
        this.lazyStore = kotlin.LazyKt.lazy(new DataStoreProvider(this, (byte) 1));
    }
}
