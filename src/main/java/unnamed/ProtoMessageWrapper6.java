package unnamed;

/**
 * Adds no behaviour of its own; it only hands the message to ProtoMessageBase2.
 */
public final class ProtoMessageWrapper6 extends ProtoMessageBase2 implements ProtoBuilderContract {
    public ProtoMessageWrapper6(com.google.protobuf.c message) {
        super(message);
    }
}
