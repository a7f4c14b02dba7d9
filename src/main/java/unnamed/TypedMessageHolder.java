package unnamed;

import okio.ForwardingSource;

public final class TypedMessageHolder extends ForwardingSource {
    public TypedMessageHolder(DelegateSource delegateSource) {
        super(delegateSource);
    }
}
