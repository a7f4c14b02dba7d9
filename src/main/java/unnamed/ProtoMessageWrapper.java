package unnamed;

/**
 * Adds no behaviour. It passes the aggregate to ProtoMessageBase2 and exposes it through
 * ProtoMessageAccess.
 */
public final class ProtoMessageWrapper extends ProtoMessageBase2 implements ProtoMessageAccess {
    public ProtoMessageWrapper(com.google.protobuf.c aggregate) {
        super(aggregate);
    }
}
