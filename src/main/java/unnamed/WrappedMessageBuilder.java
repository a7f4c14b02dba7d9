package unnamed;

import okio.ForwardingSource;

final public class WrappedMessageBuilder extends ForwardingSource {
    public WrappedMessageBuilder(DelegateSource DelegateSource) {
        super(DelegateSource);
    }
}
