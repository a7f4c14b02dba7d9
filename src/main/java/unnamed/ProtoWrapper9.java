package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no state or behaviour; the message goes straight to ProtoBase.
 */
public final class ProtoWrapper9 extends ProtoBase implements ProtoAccessor {
    public ProtoWrapper9(GeneratedMessageLite message) {
        super(message);
    }
}
