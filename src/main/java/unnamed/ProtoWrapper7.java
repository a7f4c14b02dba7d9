package unnamed;

/**
 * Wraps a protobuf message, and all behavior comes from ProtoMessageBase2.
 */
public final class ProtoWrapper7 extends ProtoMessageBase2 implements ProtoMessageAccessor {
    public ProtoWrapper7(com.google.protobuf.c message) {
        super(message);
    }
}
