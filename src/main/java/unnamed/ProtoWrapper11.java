package unnamed;

/**
 * Proto wrapper
 */
public final class ProtoWrapper11 extends ProtoMessageBase2 implements ProtoAccessor {
    /**
     * Passes the message straight to ProtoMessageBase2. This class holds no state of its own.
     */
    public ProtoWrapper11(com.google.protobuf.c message) {
        super(message);
    }
}
