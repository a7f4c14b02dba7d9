package unnamed;

import java.util.concurrent.ConcurrentMap;

/** Stands for guava's ForwardingConcurrentMap over a given map: every call goes to delegate. */
public final class ConcurrentMapWrapper extends DelegatingConcurrentMap {
    public final ConcurrentMap delegate;

    public ConcurrentMapWrapper(ConcurrentMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object compute() {
        return delegate;
    }
}
