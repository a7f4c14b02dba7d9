package unnamed;

import okio.ForwardingSource;

/**
 * Final ForwardingSource with no behavior beyond its parent's.
 */
public final class SimpleForwardingSource extends ForwardingSource {
    public SimpleForwardingSource(DelegateSource delegateSource) {
        super(delegateSource);
    }
}
