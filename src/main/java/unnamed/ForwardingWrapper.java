package unnamed;

import okio.ForwardingSource;

/**
 * Adds nothing of its own; all behaviour comes from ForwardingSource.
 */
public final class ForwardingWrapper extends ForwardingSource {
    public ForwardingWrapper(DelegateSource source) {
        super(source);
    }
}
