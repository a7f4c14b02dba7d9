package unnamed;

import okio.ForwardingSource;

public final class WrappedPvSource extends ForwardingSource {
    public WrappedPvSource(DelegateSource source) {
        super(source);
    }
}
