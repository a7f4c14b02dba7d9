package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour and passes the protobuf message to GeneratedMessageLite.Builder.
 */
public final class ProtoMessageWrapper2 extends GeneratedMessageLite.Builder implements MessageView {
    public ProtoMessageWrapper2(GeneratedMessageLite message) {
        super(message);
    }
}
