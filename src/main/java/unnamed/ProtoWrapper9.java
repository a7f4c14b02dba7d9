package unnamed;

/**
 * Adds no state or behaviour; the message goes straight to ProtoBase.
 */
public final class ProtoWrapper9 extends ProtoBase implements ProtoAccessor {
    public ProtoWrapper9(com.google.protobuf.c message) {
        super(message);
    }
}
