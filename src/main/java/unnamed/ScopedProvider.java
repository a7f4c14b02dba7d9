/*
 * Wraps a provider so its value is cached after the first completed call and returned on each
 * later get.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance;

    public static Provider of(Provider delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider scoped = new ScopedProvider();
        // The sentinel separates a value not yet computed from a delegate that returns null, which
        // is cached like any other value.
        scoped.instance = UNINITIALIZED;
        scoped.delegate = delegate;
        return scoped;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result != UNINITIALIZED) {
            return result;
        }

        // Double-checked lazy initialization of the delegate's value.
        synchronized (this) {
            result = instance;
            if (result == UNINITIALIZED) {
                result = delegate.get();
                // Re-read because the delegate may have called get on this provider recursively on
                // the same thread, the lock being reentrant, and already stored a value; a
                // different value fails.
                Object current = instance;

                if (current != UNINITIALIZED && current != result) {
                    throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning"
                                    + " different results: "
                                    + current
                                    + " & "
                                    + result
                                    + ". This is likely due to a circular dependency.");
                }

                instance = result;
                // Dropping the delegate lets it be collected; it is never read again once instance
                // holds a non-sentinel value.
                delegate = null;
            }
            return result;
        }
    }
}
