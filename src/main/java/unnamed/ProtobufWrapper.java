package unnamed;

/**
 * Adds no behaviour; wraps the message through ProtoMessageBase2 for MessageAccessor.
 */
public final class ProtobufWrapper extends ProtoMessageBase2 implements MessageAccessor {
    public ProtobufWrapper(com.google.protobuf.c message) { super(message); }
}
