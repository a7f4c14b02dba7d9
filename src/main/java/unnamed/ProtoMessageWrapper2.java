package unnamed;

/**
 * Adds no behaviour and passes the protobuf message to ProtoMessageBase2.
 */
public final class ProtoMessageWrapper2 extends ProtoMessageBase2 implements MessageView {
    public ProtoMessageWrapper2(com.google.protobuf.c message) {
        super(message);
    }
}
