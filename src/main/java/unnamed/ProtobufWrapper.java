package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour; wraps the message through GeneratedMessageLite.Builder for MessageAccessor.
 */
public final class ProtobufWrapper extends GeneratedMessageLite.Builder implements MessageAccessor {
    public ProtobufWrapper(GeneratedMessageLite message) { super(message); }
}
