package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour. It passes the aggregate to GeneratedMessageLite.Builder and exposes it through
 * ProtoMessageAccess.
 */
public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder implements ProtoMessageAccess {
    public ProtoMessageWrapper(GeneratedMessageLite aggregate) {
        super(aggregate);
    }
}
