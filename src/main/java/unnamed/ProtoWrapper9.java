package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no state or behaviour; the message goes straight to GeneratedMessageLite.Builder.
 */
public final class ProtoWrapper9 extends GeneratedMessageLite.Builder implements ProtoAccessor {
    public ProtoWrapper9(GeneratedMessageLite message) {
        super(message);
    }
}
