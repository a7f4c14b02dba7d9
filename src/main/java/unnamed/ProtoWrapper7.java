package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Wraps a protobuf message, and all behavior comes from GeneratedMessageLite.Builder.
 */
public final class ProtoWrapper7 extends GeneratedMessageLite.Builder implements ProtoMessageAccessor {
    public ProtoWrapper7(GeneratedMessageLite message) {
        super(message);
    }
}
