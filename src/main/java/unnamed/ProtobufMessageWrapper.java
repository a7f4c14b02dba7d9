package unnamed;

public final class ProtobufMessageWrapper extends ProtoMessageBase2 implements MessageView {
    public ProtobufMessageWrapper(com.google.protobuf.BaseMessage message) {
        super(message);
    }
}
