package unnamed;

import okio.ForwardingSource;

public final class ProxyWrapper2 extends ForwardingSource {
    /**
     * Adds no behavior; every call goes through ForwardingSource to the sink.
     */
    public ProxyWrapper2(DelegateSource sink) {
        super(sink);
    }
}
