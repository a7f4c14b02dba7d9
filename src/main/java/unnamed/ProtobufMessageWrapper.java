package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtobufMessageWrapper extends GeneratedMessageLite.Builder implements MessageView {
    public ProtobufMessageWrapper(com.google.protobuf.BaseMessage message) {
        super(message);
    }
}
