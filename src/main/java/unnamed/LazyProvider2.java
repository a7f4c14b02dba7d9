package unnamed;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Caches the value of the wrapped provider after the first call. No lock is taken, so the value
 * may be computed more than once when threads race.
 */
public final class LazyProvider2 implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider factory;
    public volatile Object cached;

    /**
     * A provider that already caches is returned unwrapped, so it is never wrapped twice.
     */
    public static Provider wrap(Provider provider) {
        if (provider instanceof LazyProvider2) {
            return provider;
        }
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        LazyProvider2 lazyProvider2 = new LazyProvider2();
        lazyProvider2.cached = UNINITIALIZED;
        lazyProvider2.factory = provider;
        return lazyProvider2;
    }

    @Override
    public final Object get() {
        Object obj = this.cached;
        if (obj == UNINITIALIZED) {
            Provider supplier = this.factory;
            // A null factory means another thread has already stored its value, so re-reading
            // cached returns that value.
            if (supplier == null) {
                return this.cached;
            }
            obj = supplier.get();
            this.cached = obj;
            // Cached is written before factory is cleared, so a thread that sees a null factory
            // also sees the value.
            this.factory = null;
        }
        return obj;
    }
}
