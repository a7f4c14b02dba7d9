package unnamed;

import okio.ForwardingSource;

public final class ProxyWrapperAlt extends ForwardingSource {
    /**
     * Adds no behavior; every call goes through ForwardingSource to the sink.
     */
    public ProxyWrapperAlt(DelegateSource sink) {
        super(sink);
    }
}
