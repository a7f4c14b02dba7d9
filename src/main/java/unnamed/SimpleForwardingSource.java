package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Final GeneratedMessageLite.Builder with no behavior beyond its parent's.
 */
public final class SimpleForwardingSource extends GeneratedMessageLite.Builder {
    public SimpleForwardingSource(GeneratedMessageLite delegateSource) {
        super(delegateSource);
    }
}
