package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Proto wrapper
 */
public final class ProtoWrapper11 extends GeneratedMessageLite.Builder implements ProtoAccessor {
    /**
     * Passes the message straight to GeneratedMessageLite.Builder. This class holds no state of its own.
     */
    public ProtoWrapper11(GeneratedMessageLite message) {
        super(message);
    }
}
