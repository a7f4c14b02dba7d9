package unnamed;

import okio.ForwardingSource;

/**
 * Adds no behaviour; only passes the delegate to ForwardingSource.
 */
public final class ArgBridgeTask extends ForwardingSource {
    public ArgBridgeTask(DelegateSource delegateSource) {
        super(delegateSource);
    }
}
