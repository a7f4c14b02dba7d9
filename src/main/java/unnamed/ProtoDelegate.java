package unnamed;

/**
 * All behaviour comes from ProtoMessageBase2; this only passes the message up.
 */
public final class ProtoDelegate extends ProtoMessageBase2 implements Flow {
    public ProtoDelegate(com.google.protobuf.c message) {
        super(message);
    }
}
