package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds only the Flow interface. All behaviour comes from GeneratedMessageLite.Builder over the delegate.
 */
public final class ProtoWrapper4 extends GeneratedMessageLite.Builder implements Flow {
    public ProtoWrapper4(GeneratedMessageLite delegate) { super(delegate); }
}
